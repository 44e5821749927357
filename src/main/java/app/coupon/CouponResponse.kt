/*
 * Holds a coupon response as plain mutable fields: a new-user coupon string, shop items with price
 * and discount data, and a user profile. Each field starts as null or zero.
 */
package app.coupon

class CouponResponse {

    var new_user_coupon60: String? = null

    var shop: List<ShopItem>? = null

    var user: UserProfile? = null

    class ShopItem {

        var discount: String? = null

        var gift_silkbag: String? = null

        var id: String? = null

        var is_discount: Int = 0

        var is_use: Int = 0

        var num: String? = null

        var price: String? = null

        var price_original: String? = null

        /**
         * Typed Any?, so it accepts whatever value type is assigned.
         */
        var product_id: Any? = null
    }

    class UserProfile {

        var headimg: String? = null

        var match: String? = null

        var nick: String? = null

        var profile: String? = null

        var vip_limit: String? = null
    }
}
