package deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter

/** The device's ids: the IMEI where the phone permission gives it, and the OAID from the device-id service. */
object DeviceIdHelper {

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
    } catch (e: SecurityException) {
        null
    }

    fun requestOaid(context: Context, callback: OaidCallback) {
        DeviceID.getOAID(context, object : IGetter {
            override fun onOAIDGetComplete(result: String) = callback.onOAIDGetComplete(result)
            override fun onOAIDGetError(error: Exception) = callback.onOAIDGetError(error)
        })
    }
}
