package net.galvoria.dqb.data

/**
 * Suspends, so call it from a coroutine; the return type follows the service call.
 */
suspend fun setAppSettingPush(sign: String, token: String) =
    DataRepository.service.setAppSettingPush(sign, token)
