package net.galvoria.dqb.data.bean

/** The signed-in user as the server describes it. Times are epoch seconds as text; flags are 1 when set. */
class UserInfoDataBean {
    var nick: String? = null
    var phone: String? = null
    var headimg: String? = null
    var profile: String? = null
    var is_vip = 0
    var vip_limit: String? = null
    var is_use_free = 0
    var is_use_renew = 0
    var has_password = 0
    var reg_time: String? = null
    /** The days the user has signed in on. */
    var signin = 0
    var c_attach = 0
    var c_fans = 0
}
