package net.galvoria.dqb.data

/**
 * phone is forwarded exactly as given, with no format check or trimming here.
 */
suspend fun getAppSmsSendRequest(
    sign: String,
    phone: String,
    type: Int,
) = DataRepository.service.getAppSmsSend(
    sign = sign,
    phone = phone,
    type = type
)
