package com.evbevia.lib_base.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that marks a change for a moment: the new colour, text or background shows, then the
 * view goes back to how it was.
 */
class DisappearTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val restoreDelay = 3000L

    fun setChangeTextColor(color: Int) {
        val old = textColors
        setTextColor(color)
        postDelayed({ setTextColor(old) }, restoreDelay)
    }

    fun setChangeTextInfo(info: String) {
        text = info
        alpha = 1f
        animate().alpha(0f).setStartDelay(restoreDelay).start()
    }

    fun setChangeBackground(drawable: Drawable) {
        val old = background
        background = drawable
        postDelayed({ background = old }, restoreDelay)
    }
}
