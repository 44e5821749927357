package net.galvoria.dqb.data

suspend fun getUserIntegral() = DataBasketBallRepository.service.getUserIntegral()
