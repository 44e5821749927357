/*
 * Walks the followed-experts screen for a newly registered phone. With no follows, the list shows
 * its empty view. Then expert 9001 is followed and its push switched through the app. A second
 * screen lists that one expert and unfollows it with its check box. followed asks DataRepository
 * directly, so the last assertion checks the server's list as well as the adapter's.
 */
package net.galvoria.dqb.ui.main.mine.attend

import android.view.View
import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAttendExpertActivityTest {

    /**
     * This fetches page 1 of the followed list for the current sign. The two !! fail the test if
     * the answer has no data or no list.
     */
    private fun followed() = runBlocking { DataRepository.getExpertAttach(CacheManager.lastSign, 1) }.data!!.list!!

    @Test
    fun listsTheFollowedExpertsUnfollowsOneAndSwitchesItsPush() {
        BackendStandIn.signUpNewPhone()
        // Following no one yet, the screen shows its empty view.
        val empty = Robolectric.buildActivity(UserAttendExpertActivity::class.java).setup().get()
        BackendStandIn.idleFor(300)
        assertTrue((empty.mBinding.recyclerView.adapter as ExpertAttachAdapter).hasEmptyView())
        // Expert 9001 is followed straight through DataRepository with flag 1 before the second
        // screen opens, so that screen must load exactly one row.
        runBlocking { DataRepository.getExpertSetAttach(CacheManager.lastSign, 9001, 1) }
        var pushed = false
        // The callback sets pushed, which gives idleUntil a condition tied to the push call having
        // completed.
        App.appViewModel.featchExpertPush(9001) { pushed = true }
        BackendStandIn.idleUntil { pushed }
        // Switching it again through the server answers "off": the app's switch turned it on.
        val again = runBlocking { DataRepository.getExpertPush(CacheManager.lastSign, 9001) }.data as Map<*, *>
        assertEquals(0, (again["push"] as Number).toInt())

        val activity = Robolectric.buildActivity(UserAttendExpertActivity::class.java).setup().get()
        val list = activity.mBinding.recyclerView
        val adapter = list.adapter as ExpertAttachAdapter
        BackendStandIn.idleUntil { adapter.data.size == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The click goes to the first laid-out row, which must be the one followed expert.
        // Afterwards both the adapter and the server list must be empty.
        list.getChildAt(0).findViewById<View>(R.id.cbxFollow).performClick()
        BackendStandIn.idleUntil { adapter.data.isEmpty() }
        assertTrue(adapter.data.isEmpty())
        assertTrue(followed().isEmpty())
    }
}
