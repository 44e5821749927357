package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * oddstype is forwarded as given, with no check on its value.
 */
suspend fun getFootballVipJcSame(sign: String, id: Int, oddstype: String): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipJcSame(sign, id, oddstype)
}
