/*
 * Tests FeedBackActivity's order of checks. An empty form gives the content toast, then a missing
 * contact its toast, then a malformed contact its toast. A well-formed email contact sends the
 * feedback and reveals llNext with its countdown. Before opening the screen, the test clears
 * lastSign, runs fetchLoginCheck, and waits until a sign is stored again.
 */
package net.galvoria.dqb.ui.main.mine.feedback

import android.view.View
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.local.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    @Test
    fun refusesAnEmptyOrUnreachableFeedbackThenSendsIt() {
        BackendStandIn.start()
        // Clearing lastSign first means the wait below ends only once fetchLoginCheck has stored a
        // sign.
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { CacheManager.lastSign.isNotEmpty() }

        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().visible().get()
        val binding = activity.mBinding
        binding.btnSubmit.reachable().performClick()
        assertEquals("未填写反馈意见!", ShadowToast.getTextOfLatestToast())
        binding.etContent.reachable().setText("比分刷新慢")
        binding.btnSubmit.reachable().performClick()
        assertEquals("未填写联系方式!", ShadowToast.getTextOfLatestToast())
        // Each submit has one more field filled than the last, so the three toasts pin down the
        // order in which the screen checks its fields.
        binding.etContact.reachable().setText("not a contact")
        binding.btnSubmit.reachable().performClick()
        assertEquals("联系方式有误!", ShadowToast.getTextOfLatestToast())

        binding.etContact.reachable().setText("fan@example.com")
        binding.btnSubmit.reachable().performClick()
        BackendStandIn.idleUntil { binding.llNext.visibility == View.VISIBLE }
        binding.tvCountdown.reachable()
    }
}
