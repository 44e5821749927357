package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * phone and code reach the service as given, with no trimming or validation.
 */
suspend fun getLoginByCode(sign: String, phone: String, code: String): ApiResponse<Any> {
    return DataBasketBallRepository.service.getLoginByCode(sign, phone, code)

}
