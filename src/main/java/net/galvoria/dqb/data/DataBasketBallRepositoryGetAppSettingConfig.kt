/*
 * Forwards sign, key and valInt to service in order with no checks, and returns the ApiResponse as
 * is.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppSettingConfig(
    sign : String?,
    key : String?,
    valInt : Int
) : ApiResponse<Any> = service.getAppSettingConfig(
        sign,
        key,
        valInt
    )
