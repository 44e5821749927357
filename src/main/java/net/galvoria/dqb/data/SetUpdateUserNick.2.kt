package net.galvoria.dqb.data

/**
 * Shared with setUpdateUserProfile, so changes here also affect profile updates.
 */
suspend fun setUpdateUserNick(sign: String, nick: String) =
    DataRepository.service.setUpdateUserNick(sign, nick)
