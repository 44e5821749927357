package net.galvoria.dqb.data

suspend fun setPasswordOnly(sign: String, password: String) =
    DataBasketBallRepository.service.setPasswordOnly(sign, password)
