package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Only sign is sent, and the response body is left untyped as Any.
 */
suspend fun getLoginCancellation(sign: String): ApiResponse<Any> {
    return DataBasketBallRepository.service.getLoginCancellation(sign)

}
