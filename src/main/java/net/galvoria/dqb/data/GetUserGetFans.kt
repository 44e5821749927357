package net.galvoria.dqb.data

suspend fun getUserGetFans(sign: String, page: Int) = DataBasketBallRepository.service.getUserGetFans(sign, page)
