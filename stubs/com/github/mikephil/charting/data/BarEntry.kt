/*
 * Stand-in for MPAndroidChart (served only from JitPack, which this build can't reach); a chart is a
 * renderer, so this is a plain stand-in that holds the data the app hands it: one bar of a bar chart.
 */
package com.github.mikephil.charting.data

class BarEntry @JvmOverloads constructor(x: Float = 0f, y: Float = 0f, data: Any? = null) : Entry(x, y, data)
