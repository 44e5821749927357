package net.galvoria.dqb.data

suspend fun login(username: String, pwd: String) =
    DataBasketBallRepository.service.login(username, pwd)
