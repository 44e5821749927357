package deviceid

/** The answer to [DeviceIdHelper.requestOaid]. */
interface OaidCallback {
    fun onOAIDGetComplete(oaid: String)
    fun onOAIDGetError(exception: Exception)
}
