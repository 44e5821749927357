package net.galvoria.dqb.data

/**
 * The old password is forwarded as given; nothing is checked or transformed here.
 */
suspend fun userCheckOldPassword(sign: String, oldPass: String) =
    DataRepository.service.userCheckOldPassword(sign, oldPass)
