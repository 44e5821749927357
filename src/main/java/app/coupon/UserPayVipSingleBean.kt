package app.coupon

/** The offer to buy one decision model alone: its introduction picture and the product that unlocks it. */
class UserPayVipSingleBean {
    var img: String? = null
    var shop: CouponResponse.ShopItem? = null
}
