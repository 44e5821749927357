/*
 * Creates the Retrofit service for the basketball endpoints. It uses an OkHttp client with
 * logging, header and cookie interceptors, a disk cache and a connect timeout, shares
 * RetrofitManager's cookie jar and base URL, and parses responses with Gson.
 */
package net.galvoria.dqb.data

import android.util.Log
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.gson.Gson
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.http.RetrofitManager
import interceptor.CookieInterceptor
import interceptor.HeaderInterceptor
import interceptor.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import net.galvoria.dqb.data.http.BasketBallApi
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun createBasketBallService(): BasketBallApi {
    Log.d("BTPJ", RetrofitManager.baseUrl)
    val retrofitBuilder = Retrofit.Builder()
    val clientBuilder = OkHttpClient.Builder()
    // OkHttp application interceptors run in the order they are added, so this logger wraps the
    // header and cookie interceptors below.
    clientBuilder.addInterceptor(LogInterceptor("BSK"))
    clientBuilder.addInterceptor(HeaderInterceptor)
    // Responses are cached in the app's cache directory
    clientBuilder.cache(Cache(File(BaseApp.instance.cacheDir, "net_cache"), 10L * 1024 * 1024))
    clientBuilder.addInterceptor(CookieInterceptor())
    val unit = TimeUnit.SECONDS
    // Only the connect timeout is set, so read and write timeouts keep OkHttp's defaults.
    clientBuilder.connectTimeout(10, unit)
    val cookieJar: PersistentCookieJar = RetrofitManager.cookieJar
    clientBuilder.cookieJar(cookieJar)
    retrofitBuilder.client(clientBuilder.build())
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
    // The trailing slash is needed because Retrofit rejects a base URL whose path does not end in
    // one.
    retrofitBuilder.baseUrl(RetrofitManager.baseUrl + "basketball/")
    // Each call builds a new OkHttpClient and Retrofit instance.
    return retrofitBuilder.build().create(BasketBallApi::class.java)
}
