/*
 * Stand-in for the WeChat open SDK's pay entry, a payment service that can't be had here: WeChat
 * is never there to take a request, so sendReq answers false and no payment is made.
 */
package com.tencent.mm.opensdk.openapi

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq

/** The app's link to WeChat. */
interface IWXAPI {
    fun registerApp(appId: String): Boolean

    /** Hands a request to WeChat; false when WeChat can't take it (always, here). */
    fun sendReq(req: PayReq): Boolean
}

/** Makes the link to WeChat. */
object WXAPIFactory {
    fun createWXAPI(context: Context, appId: String): IWXAPI = object : IWXAPI {
        override fun registerApp(appId: String) = false
        override fun sendReq(req: PayReq) = false
    }
}
