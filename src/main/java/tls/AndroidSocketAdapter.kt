/*
 * Adapter over OkHttp's Android socket adapter, which receives the given SSL socket class as the
 * kind of socket it handles.
 */
package tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.internal.platform.android.AndroidSocketAdapter as BaseSocketAdapter

class AndroidSocketAdapter(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    paramClass: Class<*>
) : BaseSocketAdapter(sslSocketClass) {
    companion object
}
