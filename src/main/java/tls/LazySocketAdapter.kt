/*
 * Socket adapter that delays building its real adapter until a socket first needs one. Matching is
 * answered by the factory directly. TLS setup and protocol lookup go through one delegate, built
 * under a lock from the first matching socket. Before that, a non-matching socket gets null, so
 * nothing is configured and no protocol is reported.
 */
package tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class LazySocketAdapter(
        val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    interface SocketAdapterFactory {

        fun matchesSocket(socket: SSLSocket): Boolean

        fun createAdapter(socket: SSLSocket): SocketAdapter
    }

    var delegate: SocketAdapter? = null

    @Synchronized
    fun getDelegate(socket: SSLSocket): SocketAdapter? {
        // Once set, the delegate is reused for every later socket, including ones the factory
        // would not match.
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createAdapter(socket)
        }

        return delegate
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(socket)
    }

    override fun configureTlsExtensions(
            socket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        getDelegate(socket)?.configureTlsExtensions(socket, hostname, protocols)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? =
            getDelegate(socket)?.getSelectedProtocol(socket)

    /**
     * Always reports support; whether a given socket is handled is decided by matchesSocket.
     */
    override fun isSupported(): Boolean = true
}
