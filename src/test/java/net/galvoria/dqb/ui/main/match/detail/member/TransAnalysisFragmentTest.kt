/*
 * Checks the 交易分析 tab of match 1017. A non-member gets tradeErrInfo, an empty list and its empty
 * view, while a member gets two support groups. On a 360 by 640 dp screen, a member's upward drag
 * must bring the last tv_match_profit fully into view. openTradeTab signs in, opens the tab and
 * waits until tradeBallInfo or tradeErrInfo holds a value. Group rows are strings split on ##: the
 * group title first, then further fields.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.adapter.TransGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransAnalysisFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The member tab 交易分析 of a match not yet started (1017), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TransAnalysisFragmentTest {

    private fun openTradeTab(phone: String): TransAnalysisFragment {
        BackendStandIn.signIn(phone)
        val fragment = MemberTabPages.open<TransAnalysisFragment>("1017", "交易分析")
        BackendStandIn.idleUntil { fragment.mViewModel.tradeBallInfo.value != null || fragment.mViewModel.tradeErrInfo.value != null }
        BackendStandIn.idleFor(200)
        return fragment
    }

    @Test
    fun aNonMemberGetsTheEmptyViewAndTheMemberTheSupportGroups() {
        val locked = openTradeTab("13800000000")
        assertNotNull(locked.mViewModel.tradeErrInfo.value)
        val lockedList = locked.mBinding.recyclerView.adapter as TransGroupAdapter
        assertEquals(0, lockedList.data.size)
        // The !! fails the test if the adapter has no empty view set.
        assertEquals(View.VISIBLE, lockedList.emptyLayout!!.visibility)

        val open = openTradeTab(BackendStandIn.MEMBER)
        assertNull(open.mViewModel.tradeErrInfo.value)
        // 官网支持度分析 and 官网让球支持度分析, each with its update time
        val rows = (open.mBinding.recyclerView.adapter as TransGroupAdapter).data
        // substringBefore("##") keeps only the group title of each row.
        assertEquals(listOf("官网支持度分析", "官网让球支持度分析"), rows.map { it.substringBefore("##") })
        // Splitting the first row on ## must give three parts: the title and two further fields.
        assertEquals(3, rows[0].split("##").size)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAPhoneAMembersSwipeUpBringsTheLastRowIntoView() {
        val page = openTradeTab(BackendStandIn.MEMBER).requireView()
        // A depth-first walk that yields the view itself and then its children. This makes last{}
        // find the last tv_match_profit in tree order.
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? android.view.ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
        val last = page.all().last { it.id == R.id.tv_match_profit } as TextView
        val screen = page.rootView
        val seen = Rect()
        assertFalse(last.getGlobalVisibleRect(seen)) // below the bottom until the user scrolls
        val t = SystemClock.uptimeMillis()
        // A finger drags the page up by 300 dp.
        for (i in 0..10) {
            // Eleven events 30 ms apart: DOWN at i = 0, MOVE for i = 1 to 9, and UP at i = 10.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i < 10) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_UP
            // The x position stays at 180 while y falls from 600 to 300 in steps of 30, an upward
            // drag of 300.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, action, 180f, 600f - i * 30, 0))
        }
        // A long idle lets any fling or settling scroll finish before the positions are read.
        BackendStandIn.idleFor(1000)
        // Fully in view means the visible rect is as tall as the view itself and its bottom lies
        // within the screen height.
        assertTrue(last.text.toString(), last.getGlobalVisibleRect(seen) && seen.height() == last.height && seen.bottom <= screen.height)
    }
}
