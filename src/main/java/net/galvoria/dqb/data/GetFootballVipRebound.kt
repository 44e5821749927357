package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Suspends until the service returns; sign and matchId pass through unchanged.
 */
suspend fun getFootballVipRebound(sign: String, matchId: Int): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipRebound(sign, matchId)
}
