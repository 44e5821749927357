/*
 * Checks that the member-price countdown shows whole seconds as hh:mm:ss and settles at zero, with
 * time moved on through Robolectric's main looper.
 */
package app.countdown

import android.os.Looper
import net.galvoria.dqb.ui.additionalDiscount.UserMemberPriceView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemberPriceCountDownTimerTest {

    @Test
    fun theCouponClockCountsDownInWholeSecondsAndEndsAtZero() {
        val view = UserMemberPriceView(RuntimeEnvironment.getApplication())
        // 3,661,500 ms is 1 h 1 min 1.5 s; the half second is dropped, so the first text is
        // 01:01:01.
        val timer = MemberPriceCountDownTimer(3_661_500, view).start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:01:01", view.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("01:00:00", view.text.toString())
        // Two more hours runs far past the end, so the text must rest at 00:00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        assertEquals("00:00:00", view.text.toString())
        timer.cancel()
    }
}
