package interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.evbevia.lib_base.BaseApp
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** Without a network, answers from the client's cache instead of failing. */
class CookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = if (manager.activeNetwork == null) {
            chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        } else chain.request()
        return chain.proceed(request)
    }
}
