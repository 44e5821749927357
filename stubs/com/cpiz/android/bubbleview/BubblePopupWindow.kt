/*
 * Stand-in for cpiz BubbleView (its artifacts were only on jcenter, which is gone): a popup that
 * shows a bubble's content beside a view, and closes on a tap outside it.
 */
package com.cpiz.android.bubbleview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class BubblePopupWindow(contentView: View, @Suppress("unused") bubble: BubbleLinearLayout) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /** The gap, in pixels, between the bubble and the view it points at. */
    var padding = 0

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    /** Shows the bubble beside [anchor], on the side that [pos] names. */
    fun showArrowTo(anchor: View, pos: RelativePos) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = (anchor.width - contentView.measuredWidth) / 2
        val y = if (pos.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            -(anchor.height + contentView.measuredHeight + padding)
        } else padding
        showAsDropDown(anchor, x, y)
    }
}
