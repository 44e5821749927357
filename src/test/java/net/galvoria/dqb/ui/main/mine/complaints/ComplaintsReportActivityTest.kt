/*
 * Submits ComplaintsReportActivity twice. The first submit has only a contact and must give the
 * empty-description toast. The second has a report type chosen and a description, and must reveal
 * the next-step panel llNext. The activity is made visible, and each view goes through reachable()
 * before it is used.
 */
package net.galvoria.dqb.ui.main.mine.complaints

import android.view.View
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ComplaintsReportActivityTest {

    @Test
    fun refusesAnEmptyReportThenSendsTheChosenType() {
        BackendStandIn.signIn()
        val activity = Robolectric.buildActivity(ComplaintsReportActivity::class.java).setup().visible().get()
        val binding = activity.mBinding
        binding.etContact.reachable().setText("13800000000")
        binding.tvReportSubmit.reachable().performClick()
        // The contact alone is not enough: the description check fires first.
        assertEquals("未填写反馈意见!", ShadowToast.getTextOfLatestToast())

        binding.rbPoliticalReport.reachable().performClick()
        binding.etReportDescription.reachable().setText("这个账号发布赌博信息")
        binding.tvReportSubmit.reachable().performClick()
        BackendStandIn.idleUntil { binding.llNext.visibility == View.VISIBLE }
        // This call is made only for reachable() itself, once llNext shows, and its result is
        // unused.
        binding.tvSecond.reachable()
    }
}
