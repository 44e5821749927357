package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * @description 足球VIP交易
 */
suspend fun DataRepository.getFootballVipTrade(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    // Thin pass-through with no checks; the result body is untyped, so callers cast it.
    return service.getFootballVipTrade(sign, matchId)
}
