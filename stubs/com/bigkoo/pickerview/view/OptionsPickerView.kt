/*
 * Stand-in for Android-PickerView (its artifacts were only on jcenter, which is gone): a picker
 * of one list, shown at the bottom of the screen: the caller's layout (its buttons) above a wheel
 * of the options.
 */
package com.bigkoo.pickerview.view

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.bigkoo.pickerview.configure.PickerOptions

class OptionsPickerView<T>(private val options: PickerOptions) {

    private val context = options.context!!
    private val wheel = NumberPicker(context).apply {
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(options.bgColorWheel)
        if (options.layoutRes != 0) {
            val custom = LayoutInflater.from(context).inflate(options.layoutRes, this, false)
            addView(custom)
            options.customListener?.customLayout(custom)
        }
        addView(wheel)
    }
    private val root = FrameLayout(context).apply {
        setBackgroundColor(0x60000000)
        setOnClickListener { dismiss() }
        addView(content, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ))
        content.setOnClickListener { }
    }

    fun setPicker(items: List<T>?) {
        val names = items.orEmpty().map { it.toString() }.ifEmpty { listOf("") }
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = names.size - 1
        wheel.displayedValues = names.toTypedArray()
    }

    fun setSelectOptions(option: Int) {
        wheel.value = option.coerceIn(wheel.minValue, wheel.maxValue)
    }

    fun show() {
        if (root.parent == null) options.decorView?.addView(root)
    }

    fun dismiss() {
        options.decorView?.removeView(root)
    }

    /** Tells the listener the option that the wheel shows. */
    fun returnData() {
        options.optionsSelectListener?.onOptionsSelect(wheel.value, 0, 0, root)
    }
}
