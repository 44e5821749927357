package net.galvoria.dqb.data

/**
 * The four arguments pass through unchecked; empty strings reach the service as-is.
 */
suspend fun setResetPassword(sign: String, phone: String, code: String, password: String) =
    DataRepository.service.setResetPassword(sign, phone, code, password)
