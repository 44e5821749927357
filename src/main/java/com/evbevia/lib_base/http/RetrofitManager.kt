package com.evbevia.lib_base.http

import android.content.Context
import com.evbevia.lib_base.BaseApp
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

/**
 * What the app's HTTP clients share: the server address and the cookie jar.
 * The address is a setting: the one saved in SharedPreferences (the server-address screen saves
 * it), else the system property [BASE_URL_PROPERTY] when a run sets it, else [DEFAULT_BASE_URL],
 * a server on this machine.
 */
object RetrofitManager {

    const val BASE_URL_PROPERTY = "dqb.baseUrl"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    private const val PREFS = "retrofit_manager"
    private const val KEY_BASE_URL = "base_url"

    private val prefs get() = BaseApp.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    var baseUrl: String
        get() = prefs.getString(KEY_BASE_URL, null)
            ?: System.getProperty(BASE_URL_PROPERTY)
            ?: DEFAULT_BASE_URL
        set(value) = prefs.edit().putString(KEY_BASE_URL, value).apply()

    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(BaseApp.instance))
    }

    /** Forgets every cookie, so the session of the signed-out user ends. */
    fun clearCookie() {
        cookieJar.clear()
    }
}
