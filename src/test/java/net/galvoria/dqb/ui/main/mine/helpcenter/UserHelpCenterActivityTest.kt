/*
 * Taps the two entries of UserHelpCenterActivity for a signed-in user. tvOtherLogin must open a
 * customer-service request through Unicorn with the user's phone as userId and show a dialog.
 * tvOtherService must start ComplaintsReportActivity.
 */
package net.galvoria.dqb.ui.main.mine.helpcenter

import com.qiyukf.unicorn.api.Unicorn
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.mine.complaints.ComplaintsReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UserHelpCenterActivityTest {

    @Test
    fun customerServiceOpensTheServiceScreenWithTheSignedInUser() {
        BackendStandIn.signIn()
        val activity = Robolectric.buildActivity(UserHelpCenterActivity::class.java).setup().get()
        activity.mBinding.tvOtherLogin.performClick()
        assertEquals("示例客服", Unicorn.serviceRequests.last().title)
        assertEquals("13800000000", Unicorn.userInfo?.userId)
        // getLatestDialog is the most recently created AlertDialog, and isShowing confirms it was
        // shown, not only built.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)

        activity.mBinding.tvOtherService.performClick()
        assertEquals(ComplaintsReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
