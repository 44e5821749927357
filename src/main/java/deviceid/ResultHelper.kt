package deviceid

/** The device id, read once and kept for the records sent to the server. */
object ResultHelper {
    var imei: String? = null
}
