package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Any exception from the service call propagates; the body stays untyped Any?.
 */
suspend fun getFootballVipPlayerValue(sign: String, matchId: Int): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipPlayerValue(sign, matchId)
}
