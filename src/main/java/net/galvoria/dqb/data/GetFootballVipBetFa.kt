package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Suspends; call from a coroutine. Arguments go to the service unchanged, unchecked here.
 */
suspend fun getFootballVipBetFa(sign: String,matchId: Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipBetFa(sign,matchId)
