/*
 * Stand-in for Android-PickerView (its artifacts were only on jcenter, which is gone): told which
 * options the user confirmed.
 */
package com.bigkoo.pickerview.listener

import android.view.View

fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
