/*
 * Relays all five arguments to service in the same order without checks, so a null sign or a zero
 * id reaches it unchanged.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppPayOrders(
    sign : String?,
    plat : Int,
    shopping_id : Int,
    pay_type : Int,
    coupon60_id : Int
) : ApiResponse<Any> = service.getAppPayOrders(
        sign,
        plat,
        shopping_id,
        pay_type,
        coupon60_id
    )
