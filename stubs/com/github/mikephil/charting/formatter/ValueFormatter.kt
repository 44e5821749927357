/*
 * Stand-in for MPAndroidChart (served only from JitPack, which this build can't reach); a chart is a
 * renderer, so this is a plain stand-in that holds the data the app hands it: turns a value of a
 * chart into the label drawn beside it.
 */
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.BarEntry

abstract class ValueFormatter {
    open fun getBarLabel(barEntry: BarEntry): String = barEntry.y.toString()
}
