package net.galvoria.dqb.data

suspend fun getWelfareReceiveSignIn(sign: String, id: Int) =
    DataBasketBallRepository.service.getWelfareReceiveSignIn(sign, id)
