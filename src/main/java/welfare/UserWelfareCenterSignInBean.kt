package welfare

/** The welfare centre's sign-in rewards (getWelfareCenterSignIn). */
class UserWelfareCenterSignInBean {
    var list: List<CouponBean>? = null

    /** One reward (coupon) of the sign-in list. */
    class CouponBean {
        var id: String? = null
        var c_image_icon: String? = null
        var c_center: String? = null
        var c_value: String? = null
        var c_number: String? = null
        /** True once this reward is signed for. */
        var isbSign: Boolean = false
    }
}
