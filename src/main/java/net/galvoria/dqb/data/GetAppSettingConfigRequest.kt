package net.galvoria.dqb.data

/**
 * key and valInt go through unchanged, with no default or fallback applied here.
 */
suspend fun getAppSettingConfigRequest(
    sign: String,
    key: String,
    valInt: Int,
) = DataRepository.service.getAppSettingConfig(
    sign = sign,
    key = key,
    valInt = valInt
)
