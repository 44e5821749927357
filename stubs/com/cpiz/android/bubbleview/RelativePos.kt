/*
 * Stand-in for cpiz BubbleView (its artifacts were only on jcenter, which is gone): where a bubble
 * shows beside the view it points at. The default is below it, centred.
 */
package com.cpiz.android.bubbleview

import android.view.Gravity

class RelativePos @JvmOverloads constructor(val gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
