package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * @description 足球VIP静态预测
 */
suspend fun DataRepository.getFootballVipStaticPredict(
    sign: String,
    matchId: Int
): ApiResponse<Any> {
    // Only sign and matchId are sent; callers must cast the untyped Any body.
    return service.getFootballVipStaticPredict(sign, matchId)
}
