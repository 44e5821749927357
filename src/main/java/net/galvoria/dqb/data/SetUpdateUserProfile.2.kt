package net.galvoria.dqb.data

// The profile text is sent through the nickname endpoint.
suspend fun setUpdateUserProfile(sign: String, profile: String) =
    DataRepository.service.setUpdateUserNick(sign, profile)
