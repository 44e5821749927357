package com.evbevia.lib_base.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A title bar: a back arrow that closes the screen, the title (android:text on the layout, or
 * [setTitle]) and, at the end, the text or icons that a screen adds.
 */
class TitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The bar's own views. */
    class Binding(val ivBack: ImageView, val tvTitle: TextView, val rightLayout: LinearLayout)

    val binding: Binding

    init {
        val title = attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text)).run {
                getText(0).also { recycle() }
            }
        }
        val back = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_revert)
            setPadding(24, 0, 24, 0)
            setOnClickListener { (context as? Activity)?.finish() }
        }
        val titleView = TextView(context).apply {
            text = title
            textSize = 17f
            gravity = Gravity.CENTER
        }
        val right = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        binding = Binding(back, titleView, right)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /** Puts a text at the end of the bar that runs [listener] when tapped. */
    fun setRightTextClickListener(text: String, listener: () -> Unit) {
        binding.rightLayout.addView(TextView(context).apply {
            this.text = text
            setPadding(24, 0, 24, 0)
            gravity = Gravity.CENTER
            setOnClickListener { listener() }
        }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** Puts an icon at the end of the bar that runs [listener] when tapped. */
    fun addRightIcon(icon: Int, listener: () -> Unit) {
        binding.rightLayout.addView(ImageView(context).apply {
            setImageResource(icon)
            setPadding(24, 0, 24, 0)
            setOnClickListener { listener() }
        }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }
}
