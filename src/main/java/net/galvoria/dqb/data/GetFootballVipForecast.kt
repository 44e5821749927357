package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Thin wrapper; errors or exceptions from the service reach the caller unchanged.
 */
suspend fun getFootballVipForecast(sign: String,matchId:Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipForecast(sign,matchId)
