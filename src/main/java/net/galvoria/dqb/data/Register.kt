package net.galvoria.dqb.data

suspend fun register(username: String, pwd: String, pwdSure: String) =
    DataBasketBallRepository.service.register(username, pwd, pwdSure)
