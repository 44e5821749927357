package net.galvoria.dqb.data

suspend fun setFootballMatchFoucse(sign: String, matchid: Int, type: Int, event: Int) =
    DataBasketBallRepository.service.setFootballMatchFoucse(sign, matchid, type, event)
