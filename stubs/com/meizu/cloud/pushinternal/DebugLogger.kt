/*
 * Stand-in for the Meizu push SDK, a push service that can't be had here: its log, which
 * hands on to Android's.
 */
package com.meizu.cloud.pushinternal

import android.util.Log

object DebugLogger {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
