/*
 * Forwards both nullable strings to service unchanged and in order, and returns its untyped
 * ApiResponse.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getAppPayDoAlipay(
    sign : String?,
    receipt : String?
) : ApiResponse<Any> = service.getAppPayDoAlipay(
        sign,
        receipt
    )
