/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: screen
 * sizes and dp to pixels, from the system's display metrics.
 */
package com.qiyukf.unicorn.util

import android.content.res.Resources

object ScreenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
