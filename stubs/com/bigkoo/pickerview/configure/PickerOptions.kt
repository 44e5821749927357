/*
 * Stand-in for Android-PickerView (its artifacts were only on jcenter, which is gone): how a
 * picker looks and whom it tells.
 */
package com.bigkoo.pickerview.configure

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class PickerOptions(val type: Int) {
    var context: Context? = null
    var optionsSelectListener: OnOptionsSelectListener? = null
    /** The picker's own layout, with a FrameLayout of id optionspicker for the wheel, if any. */
    var layoutRes = 0
    var customListener: CustomListener? = null
    var isDialog = false
    var itemsVisibleCount = 5
    var lineSpacingMultiplier = 1.6f
    var textColorOut = Color.GRAY
    var textColorCenter = Color.BLACK
    var dividerColor = Color.LTGRAY
    var bgColorWheel = Color.WHITE
    /** Where the picker shows, at the bottom. */
    var decorView: ViewGroup? = null

    companion object {
        const val TYPE_PICKER_OPTIONS = 1
    }
}
