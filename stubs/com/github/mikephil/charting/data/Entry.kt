/*
 * Stand-in for MPAndroidChart (served only from JitPack, which this build can't reach); a chart is a
 * renderer, so this is a plain stand-in that holds the data the app hands it: one point of a chart,
 * its x and y and the object the app attaches to it.
 */
package com.github.mikephil.charting.data

open class Entry @JvmOverloads constructor(var x: Float = 0f, var y: Float = 0f, var data: Any? = null)
