package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Arguments are forwarded as given; the body comes back untyped as Any?.
 */
suspend fun getFootballVipBetFa(sign: String, matchId: Int): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipBetFa(sign, matchId)
}
