package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Plain pass-through of sign and matchId; no caching or retry happens here.
 */
suspend fun getFootballVipForecast(sign: String, matchId: Int): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipForecast(sign, matchId)
}
