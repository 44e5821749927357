package push

/** The push registration of this device: its token, sent to the server after each handshake. */
object pub_data {
    var token: String = ""
}
