/*
 * Part of the RoundCorners stand-in: rounds a view's corners by clipping it to a rounded outline.
 */
package com.kproduce.roundcorners

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal fun View.roundCorners() {
    val radius = 8 * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
