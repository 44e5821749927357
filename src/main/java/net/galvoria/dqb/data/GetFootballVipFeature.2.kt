package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Untyped Any? result; the caller decides how to read the body.
 */
suspend fun getFootballVipFeature(sign: String, id: Int): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipFeature(sign, id)
}
