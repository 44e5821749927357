package net.galvoria.dqb.ui.additionalDiscount

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/** The member price's discount clock: the time the offer has left, as HH:MM:SS. */
class UserMemberPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun updateRemainingSeconds(seconds: Long) {
        text = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
