package com.evbevia.lib_base.widgets

import android.content.Context
import android.content.res.ColorStateList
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

    // What a change replaced, kept while its restore is pending, so that a second change within
    // the delay restores the view's own colour and background rather than the first change's.
    private var oldColors: ColorStateList? = null
    private var oldBackground: Drawable? = null
    private var backgroundChanged = false
    private val restoreColor = Runnable { oldColors?.let { setTextColor(it) }; oldColors = null }
    private val restoreBackground = Runnable { background = oldBackground; backgroundChanged = false }

    fun setChangeTextColor(color: Int) {
        if (oldColors == null) oldColors = textColors
        setTextColor(color)
        removeCallbacks(restoreColor)
        postDelayed(restoreColor, restoreDelay)
    }

    fun setChangeTextInfo(info: String) {
        text = info
        alpha = 1f
        animate().alpha(0f).setStartDelay(restoreDelay).start()
    }

    fun setChangeBackground(drawable: Drawable) {
        if (!backgroundChanged) oldBackground = background
        backgroundChanged = true
        background = drawable
        removeCallbacks(restoreBackground)
        postDelayed(restoreBackground, restoreDelay)
    }
}
