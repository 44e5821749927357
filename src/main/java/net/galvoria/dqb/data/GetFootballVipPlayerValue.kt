package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Same sign and matchId pattern as the other match-level queries.
 */
suspend fun getFootballVipPlayerValue(sign: String,matchId:Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipPlayerValue(sign,matchId)
