/*
 * Stand-in for the Meizu push SDK, a push service that can't be had here: what sends the
 * push service's status messages to the app, each written by a serializer.
 */
package com.meizu.cloud.pushsdk.platform

import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus

object PlatformMessageSender {

    /** Writes one kind of status as the text of an intent extra. */
    interface StatusSerializer {
        fun getExtraKey(): String
        fun getStatus(): BasicPushStatus
        fun getStatusKey(): String
        fun statusToString(): String?
    }
}
