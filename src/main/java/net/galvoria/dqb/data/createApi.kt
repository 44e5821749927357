/*
 * Builds a Retrofit implementation of Api that uses the base URL RetrofitManager holds at call
 * time. Each call makes a new OkHttpClient with logging, header and cookie interceptors, a disk
 * cache and a connect timeout, and uses Gson to read responses.
 */
package net.galvoria.dqb.data

import android.util.Log
import com.google.gson.Gson
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.http.RetrofitManager
import interceptor.CookieInterceptor
import interceptor.HeaderInterceptor
import interceptor.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import net.galvoria.dqb.data.http.Api
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 创建Api实例
fun createApi(): Api {
    // 打印出拿到的主域名
    Log.d("BTPJ", RetrofitManager.baseUrl)
    // Interceptors run in the order they are added: LogInterceptor, HeaderInterceptor, then
    // CookieInterceptor. The cache holds 10L * 1024 * 1024 = 10,485,760 bytes.
    return Retrofit.Builder()
        .baseUrl(RetrofitManager.baseUrl)
        // 创建供 Retrofit 使用的 OkHttpClient
        .client(OkHttpClient.Builder()
            // 设置日志拦截器
            .addInterceptor(LogInterceptor("FT"))
            .addInterceptor(HeaderInterceptor)
            // 添加缓存配置
            .cache(Cache(File(BaseApp.instance.cacheDir, "net_cache"), 10L * 1024 * 1024))
            .addInterceptor(CookieInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            // 添加cookie
            .cookieJar(RetrofitManager.cookieJar)
            .build()
        )
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(Api::class.java)
}
