/*
 * Asks the repository service to check oldPass under sign, returning the raw ApiResponse.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun userCheckOldPassword(sign:String,oldPass:String):ApiResponse<Any?> =
    DataBasketBallRepository.service.userCheckOldPassword(sign,oldPass)
