/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a
 * button background in the theme colour.
 */
package com.qiyukf.unicorn.m

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableHelper {
    @JvmStatic
    fun createButtonDrawable(color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = 8f
    }
}
