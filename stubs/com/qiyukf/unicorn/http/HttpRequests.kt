/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: its HTTP
 * requests to the customer-service server. The service can't be had, so each request fails (code
 * 503, the service is unavailable).
 */
package com.qiyukf.unicorn.http

import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.model.CustomEmojiMapping

object HttpRequests {
    @JvmStatic
    fun requestCustomEmojiMapping(callback: RequestCallback<List<CustomEmojiMapping>>) {
        callback.onFailed(503)
    }
}
