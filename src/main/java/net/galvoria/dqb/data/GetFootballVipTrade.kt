package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Suspends, so call it from a coroutine; the result or any exception reaches the caller unchanged.
 */
suspend fun getFootballVipTrade(sign: String, matchId: Int): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipTrade(sign, matchId)
}
