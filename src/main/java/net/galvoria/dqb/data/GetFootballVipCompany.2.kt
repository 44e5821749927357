package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Suspends, so call from a coroutine; errors are not caught here.
 */
suspend fun getFootballVipCompany(sign: String, type: Int): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipCompany(sign, type)
}
