/*
 * Contract for TLS socket handling: whether an adapter applies, setting extensions and protocols,
 * reading the selected protocol.
 */
package tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketAdapter {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun getSelectedProtocol(socket: SSLSocket): String?
    fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>): Unit
    fun isSupported(): Boolean
}
