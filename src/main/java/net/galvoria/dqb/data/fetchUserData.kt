package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The result is untyped Any, so callers must cast or inspect it.
 */
suspend fun getUserData(
    sign: String
): ApiResponse<Any> =
    DataRepository.service.getUserData(sign)
