package net.galvoria.dqb.data

/**
 * Forwards sign and receipt as given, and the result type follows the service method.
 */
suspend fun getAppPayDoAlipayRequest(
    sign: String,
    receipt: String,
) = DataRepository.service.getAppPayDoAlipay(
    sign = sign,
    receipt = receipt
)
