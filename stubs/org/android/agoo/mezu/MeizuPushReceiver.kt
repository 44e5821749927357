/*
 * Stand-in for the Meizu channel of the agoo push SDK, a push service that can't be had here:
 * the receiver of the channel's messages, which keeps each intent it is handed, so a run can
 * see what reached the app.
 */
package org.android.agoo.mezu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MeizuPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        received += intent
    }

    companion object {
        @JvmStatic
        val received = mutableListOf<Intent>()
    }
}
