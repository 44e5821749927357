package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * password is passed through unchanged; nothing here hashes or stores it.
 */
suspend fun getLoginByPwd(sign: String, phone: String, password: String): ApiResponse<Any> {
    return DataBasketBallRepository.service.getLoginByPwd(sign, phone, password)

}
