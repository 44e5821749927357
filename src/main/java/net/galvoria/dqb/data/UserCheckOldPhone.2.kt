package net.galvoria.dqb.data

/**
 * Phone and code are forwarded together, in this order, after sign.
 */
suspend fun userCheckOldPhone(sign: String, phone: String, code: String) =
    DataRepository.service.userCheckOldPhone(sign, phone, code)
