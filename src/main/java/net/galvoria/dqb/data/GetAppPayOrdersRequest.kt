package net.galvoria.dqb.data

/**
 * Named arguments map each id to its same-named service parameter regardless of order.
 */
suspend fun getAppPayOrdersRequest(
    sign: String,
    plat: Int,
    shopping_id: Int,
    pay_type: Int,
    coupon60_id: Int,
) = DataRepository.service.getAppPayOrders(
    sign = sign,
    plat = plat,
    shopping_id = shopping_id,
    pay_type = pay_type,
    coupon60_id = coupon60_id
)
