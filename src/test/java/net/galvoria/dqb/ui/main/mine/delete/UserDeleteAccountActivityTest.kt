/*
 * Follows account deletion from the help centre. Tapping tvVersionContent must start
 * UserDeleteAccountActivity, and the captured intent is reused to build that activity. The main
 * looper is advanced by hand through its countdown. At 2 s the notice is not clickable; by 12 s it
 * shows its confirm text, and a tap then hides the content frame. The delete button is pressed
 * inside signOutThrough, after which the user must no longer be logged in.
 */
package net.galvoria.dqb.ui.main.mine.delete

import android.os.Looper
import android.view.View
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.ui.main.mine.helpcenter.UserHelpCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserDeleteAccountActivityTest {

    @Test
    fun fromTheHelpCentreAfterTheCountdownTheAccountGoesAndTheUserIsSignedOut() {
        BackendStandIn.signUpNewPhone()
        val help = Robolectric.buildActivity(UserHelpCenterActivity::class.java).setup().get()
        help.mBinding.tvVersionContent.performClick()
        val next = shadowOf(help).nextStartedActivity
        assertEquals(UserDeleteAccountActivity::class.java.name, next.component?.className)

        // Passing the captured intent builds the activity with the extras the help centre started
        // it with.
        val activity = Robolectric.buildActivity(UserDeleteAccountActivity::class.java, next).setup().get()
        val binding = activity.mBinding
        // Looper time is advanced without real waiting, and 2 s in, the notice must still refuse
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(binding.noticeText.isClickable)
        // Another 10 s brings the total to 12 s, by which point the countdown must have ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("确定", binding.noticeText.text.toString())
        binding.noticeText.performClick()
        assertEquals(View.GONE, binding.contentFrame.visibility)

        BackendStandIn.signOutThrough { binding.deleteButton.performClick() }
        assertFalse(UserManager.isLogin())
    }
}
