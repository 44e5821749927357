/*
 * Counts down for the given milliseconds, ticking each second. It pushes whole remaining seconds
 * to the price view and pushes zero when finished.
 */
package app.countdown

import android.os.CountDownTimer
import net.galvoria.dqb.ui.additionalDiscount.UserMemberPriceView

class MemberPriceCountDownTimer(
    untilInMillis: Long,
    @JvmField val userMemberPriceView: UserMemberPriceView,
) : CountDownTimer(untilInMillis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows as 2 seconds.
        userMemberPriceView.updateRemainingSeconds(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        userMemberPriceView.updateRemainingSeconds(0)
    }
}
