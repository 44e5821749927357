/*
 * Stand-in for RoundCorners (served only from JitPack, which this build can't reach): a text
 * whose corners are rounded.
 */
package com.kproduce.roundcorners

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        roundCorners()
    }
}
