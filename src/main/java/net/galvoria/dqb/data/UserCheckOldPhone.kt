/*
 * Passes sign, phone and code to the repository service check and returns its ApiResponse
 * unchanged.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun userCheckOldPhone(sign:String,phone: String, code: String): ApiResponse<Any?> =
    DataBasketBallRepository.service.userCheckOldPhone(sign,phone, code)
