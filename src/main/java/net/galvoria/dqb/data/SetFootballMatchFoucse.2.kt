package net.galvoria.dqb.data

/**
 * matchid, type and event are forwarded unchanged, in this exact order.
 */
suspend fun setFootballMatchFoucse(sign: String, matchid: Int, type: Int, event: Int) =
    DataRepository.service.setFootballMatchFoucse(sign, matchid, type, event)
