/*
 * Stand-in for RoundCorners (served only from JitPack, which this build can't reach): a linear layout
 * whose corners are rounded.
 */
package com.kproduce.roundcorners

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RoundLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        roundCorners()
    }
}
