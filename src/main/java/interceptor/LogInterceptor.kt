package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request and the code it got, under [tag]. */
class LogInterceptor(private val tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d(tag, "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
