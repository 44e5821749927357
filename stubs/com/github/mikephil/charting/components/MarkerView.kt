/*
 * Stand-in for MPAndroidChart (served only from JitPack, which this build can't reach); a chart is a
 * renderer, so this is a plain stand-in that holds the data the app hands it: the view that shows
 * beside a touched point, made from the app's layout, which the app fills in refreshContent.
 */
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
    }

    /** Fills the marker for the touched entry, then measures and lays it out. */
    open fun refreshContent(e: Entry, highlight: Highlight) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }
}
