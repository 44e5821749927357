package net.galvoria.dqb.data

/**
 * Only sign and password are sent; no old password or code goes with them.
 */
suspend fun setPasswordOnly(sign: String, password: String) =
    DataRepository.service.setPasswordOnly(sign, password)
