package fans

/** One user who follows the signed-in user, as getUserGetFans lists them. */
class FanInfo {
    var user_id: String? = null
    var nick: String? = null
    var headimg: String? = null
    var profile: String? = null
    /** 1 when the user follows them back (mutual follow). */
    var is_each: Int = 0
}
