package net.galvoria.dqb.data.local

import android.content.Context
import com.evbevia.lib_base.BaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * What the app keeps between runs, in SharedPreferences: the sign of the signed-in user, the
 * league filters of each list, the user's settings, the launch count and the splash picture.
 */
object CacheManager {

    private val prefs get() = BaseApp.instance.getSharedPreferences("cache_manager", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val idsType = object : TypeToken<List<String>>() {}.type

    /** The sign the server gave the signed-in user; a blank when signed out. */
    var lastSign: String
        get() = prefs.getString("last_sign", "") ?: ""
        set(value) = prefs.edit().putString("last_sign", value).apply()

    /** How many times the app has been started. */
    var starAppCount: Int
        get() = prefs.getInt("star_app_count", 0)
        set(value) = prefs.edit().putInt("star_app_count", value).apply()

    /** The match settings, each 1 when on. */
    val showSysCards get() = getPreferenceConfig("show_sys_cards", 1)
    val showSysRank get() = getPreferenceConfig("show_sys_rank", 1)
    val showSysTimeLine get() = getPreferenceConfig("show_sys_time_line", 1)
    val showSysLang get() = getPreferenceConfig("show_sys_lang", 1)
    val allDataType get() = getPreferenceConfig("all_data_type", 1)
    val focuseSelectType get() = getPreferenceConfig("focuse_select_type", 1)
    val scheduleType get() = getPreferenceConfig("schedule_type", 1)

    fun getPreferenceConfig(key: String, default: Int): Int = prefs.getInt("config_$key", default)

    fun setPreferenceConfig(key: String, value: Int) {
        prefs.edit().putInt("config_$key", value).apply()
    }

    /** The sub tab that the filter of list [from] last showed. */
    fun getFilterTab(from: String): Int = prefs.getInt("filter_tab_$from", 0)

    fun setFilterTab(from: String, tab: Int) {
        prefs.edit().putInt("filter_tab_$from", tab).apply()
    }

    /** The league ids that the filter of list [from] hides, or null when it hides none. */
    fun getOtherFilterData(from: String): List<String>? = ids("filter_$from")

    fun saveOtherFilterData(from: String, leagueIds: List<String>) {
        prefs.edit().putString("filter_$from", gson.toJson(leagueIds)).apply()
    }

    /** The league ids hidden on sub tab [tab] of the live list of [sport] (1 football, 2 basketball). */
    fun getHomeFilterData(tab: Int, sport: Int = 1): List<String>? = ids("home_filter_${sport}_$tab")

    fun saveHomeFilterData(tab: Int, leagueIds: List<String>, sport: Int = 1) {
        prefs.edit().putString("home_filter_${sport}_$tab", gson.toJson(leagueIds)).apply()
    }

    /** Forgets the filter of list [from]: no league hidden, the first sub tab. */
    fun resetFilter(from: String) {
        prefs.edit().remove("filter_$from").remove("filter_tab_$from").apply()
    }

    fun setSplashBg(url: String) {
        prefs.edit().putString("splash_bg", url).apply()
    }

    private fun ids(key: String): List<String>? = prefs.getString(key, null)?.let { gson.fromJson(it, idsType) }
}
