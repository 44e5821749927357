/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the name
 * of the running process ("main" where the system does not tell it).
 */
package com.qiyukf.unicorn.util

import android.app.Application
import android.os.Build

object ProcessUtil {
    @JvmStatic
    fun getProcessName(): String =
        (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null) ?: "main"
}
