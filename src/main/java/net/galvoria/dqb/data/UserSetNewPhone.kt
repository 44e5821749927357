/*
 * Forwards sign, then phone, code, phone2 and code2 in that order, to the repository service and
 * returns its ApiResponse.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun userSetNewPhone(sign:String,phone: String, code: String, phone2: String, code2: String): ApiResponse<Any?> =
    DataBasketBallRepository.service.userSetNewPhone(sign,phone, code, phone2, code2)
