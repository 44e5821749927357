/*
 * Suspends while service takes the four arguments in declared order; nullable strings, even null,
 * pass through unchanged.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppCoolRecord(
    sign : String?,
    type : Int,
    imei : String?,
    ouid : String?
) : ApiResponse<Any> = service.getAppCoolRecord(
        sign,
        type,
        imei,
        ouid
    )
