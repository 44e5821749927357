package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * @description 足球VIP预警
 */
suspend fun DataRepository.getFootballVipWarning(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    // Arguments reach the service unchanged; the untyped Any body leaves parsing to callers.
    return service.getFootballVipWarning(sign, matchId)
}
