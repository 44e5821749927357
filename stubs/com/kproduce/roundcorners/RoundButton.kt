/*
 * Stand-in for RoundCorners (served only from JitPack, which this build can't reach): a button
 * whose corners are rounded.
 */
package com.kproduce.roundcorners

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class RoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    init {
        roundCorners()
    }
}
