package net.galvoria.dqb.data.local

import android.content.Context
import com.evbevia.lib_base.BaseApp
import json.JsonUtils
import net.galvoria.dqb.data.bean.UserInfoDataBean

/**
 * The signed-in user, kept in SharedPreferences: who it is, the last name used to sign in, and
 * when the renewal offer was last shown.
 */
object UserManager {

    private val prefs get() = BaseApp.instance.getSharedPreferences("user_manager", Context.MODE_PRIVATE)

    private var cached: UserInfoDataBean? = null

    /** The signed-in user, or null when nobody is signed in. */
    val user: UserInfoDataBean?
        get() = cached ?: prefs.getString("user", null)
            ?.let { JsonUtils.fromJson(it, UserInfoDataBean::class.java) }
            ?.also { cached = it }

    fun isLogin(): Boolean = user != null

    fun saveUser(user: UserInfoDataBean) {
        cached = user
        prefs.edit().putString("user", JsonUtils.toJson(user)).apply()
    }

    fun logout() {
        cached = null
        prefs.edit().remove("user").apply()
    }

    var lastUserName: String
        get() = prefs.getString("last_user_name", "") ?: ""
        set(value) = prefs.edit().putString("last_user_name", value).apply()

    /** When the renewal offer was last shown ("yyyy-MM-dd HH:mm:ss"). */
    var customUserData: String?
        get() = prefs.getString("custom_user_data", null)
        set(value) = prefs.edit().putString("custom_user_data", value).apply()

    var customState: Boolean
        get() = prefs.getBoolean("custom_state", false)
        set(value) = prefs.edit().putBoolean("custom_state", value).apply()
}
