package net.galvoria.dqb.data

/**
 * All four values pass through unvalidated, and sign is not computed here.
 */
suspend fun getAppCoolRecordRequest(
    sign: String,
    type: Int,
    imei: String,
    ouid: String,
) = DataRepository.service.getAppCoolRecord(
    sign = sign,
    type = type,
    imei = imei,
    ouid = ouid
)
