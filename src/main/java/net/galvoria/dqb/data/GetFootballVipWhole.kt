package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The body is typed as Any, so callers must interpret it themselves.
 */
suspend fun getFootballVipWhole(sign: String, matchId: Int): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipWhole(sign, matchId)
}
