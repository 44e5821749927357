/*
 * Stand-in for Android-PickerView (its artifacts were only on jcenter, which is gone): sets up a
 * picker's own layout (its buttons) once it is inflated.
 */
package com.bigkoo.pickerview.listener

import android.view.View

fun interface CustomListener {
    fun customLayout(v: View)
}
