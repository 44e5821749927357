/*
 * Passes sign, phone and type to service in order without filtering nulls, and returns the
 * response unwrapped.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppSmsSend(
    sign : String?,
    phone : String?,
    type : Int
) : ApiResponse<Any> = service.getAppSmsSend(
        sign,
        phone,
        type
    )
