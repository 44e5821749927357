package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Sign and data pass through unchanged. The result is untyped, so callers must cast it themselves.
 */
suspend fun DataBasketBallRepository.getFootballPlayValueList(sign: String, data: String): ApiResponse<Any> {
    return service.getFootballPlayValueList(sign = sign, data = data)
}
