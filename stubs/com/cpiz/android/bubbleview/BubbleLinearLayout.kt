/*
 * Stand-in for cpiz BubbleView (its artifacts were only on jcenter, which is gone): a linear
 * layout drawn as a speech bubble, a rounded box.
 */
package com.cpiz.android.bubbleview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

class BubbleLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            setColor(0xEE333333.toInt())
            cornerRadius = 6 * density
        }
        val pad = (10 * density).toInt()
        setPadding(pad, pad, pad, pad)
    }
}
