package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** The headers that every request to the server carries. */
object HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
