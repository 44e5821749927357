package com.evbevia.lib_base.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A title bar: a back arrow that closes the screen, and the title (android:text on the layout).
 */
class TitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val title = attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text)).run {
                getText(0).also { recycle() }
            }
        }
        addView(TextView(context).apply {
            text = "‹"
            textSize = 26f
            setPadding(32, 0, 32, 0)
            gravity = Gravity.CENTER
            setOnClickListener { (context as? Activity)?.finish() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(TextView(context).apply {
            text = title
            textSize = 17f
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }
}
