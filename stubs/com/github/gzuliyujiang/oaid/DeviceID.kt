// Stand-in for the OAID library: a device's advertising id comes from its vendor's id service,
// which no device here has; the device's ANDROID_ID stands in for it, and a device without one
// answers with an OAIDException, as the library does where the service is missing.
package com.github.gzuliyujiang.oaid

import android.content.Context
import android.provider.Settings

object DeviceID {
    @JvmStatic
    fun getOAID(context: Context, getter: IGetter) {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (id.isNullOrEmpty()) getter.onOAIDGetError(OAIDException("no OAID service on this device"))
        else getter.onOAIDGetComplete(id)
    }
}
