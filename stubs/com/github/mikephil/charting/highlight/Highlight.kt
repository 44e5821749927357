/*
 * Stand-in for MPAndroidChart (served only from JitPack, which this build can't reach); a chart is a
 * renderer, so this is a plain stand-in that holds the data the app hands it: the point of a chart
 * that the user touched.
 */
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
