// Stand-in for the OAID library: a device's advertising id comes from its vendor's id service,
// which no device here has, so every request answers with an OAIDException.
package com.github.gzuliyujiang.oaid

import android.content.Context

object DeviceID {
    @JvmStatic
    fun getOAID(context: Context, getter: IGetter) {
        getter.onOAIDGetError(OAIDException("no OAID service on this device"))
    }
}
