package com.evbevia.lib_base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose buttons may sit anywhere inside it, in nested layouts too: checking one
 * unchecks the others, and the listener hears the id of the checked one.
 */
class RadioGroupX @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGroupX?, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    private var updating = false

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        buttons(this).forEach { button ->
            button.setOnCheckedChangeListener { checkedButton, isChecked ->
                if (!isChecked || updating) return@setOnCheckedChangeListener
                updating = true
                buttons(this).filter { it !== checkedButton }.forEach { it.isChecked = false }
                updating = false
                listener?.onCheckedChanged(this, checkedButton.id)
            }
        }
    }

    private fun buttons(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
