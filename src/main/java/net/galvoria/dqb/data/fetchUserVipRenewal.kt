package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * sign is forwarded unchecked, and the response body is untyped Any.
 */
suspend fun getUserVipRenewal(
    sign: String
): ApiResponse<Any> =
    DataRepository.service.getUserVipRenewal(sign)
