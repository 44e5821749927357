package net.galvoria.dqb.data

suspend fun getWelfareCenterSignIn(sign: String, page: String) =
    DataBasketBallRepository.service.getWelfareCenterSignIn(sign, page)
