/*
 * Tests following a match from start to finish. A star tap on the first match row of page 0 marks
 * that match as followed. After that, the FollowFragment page at index 4 and HistoryFocusActivity
 * must each list exactly that match id, and a tap on the follow page's button removes it again.
 * Two helpers are shared by the steps. adapter picks the first RecyclerView under a view whose
 * adapter is a BaseQuickAdapter, and tap lays a list out before clicking, so the row holders
 * exist.
 */
package net.galvoria.dqb.ui.main.match.follow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.all.AllFragment
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.follow.histroy.HistoryFocusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowFragmentTest {

    /** Lays [list] out and taps view [id] of row [position]. */
    private fun tap(list: RecyclerView, position: Int, id: Int) {
        // Measuring and laying out at a fixed 1080 by 4000 pixels is what creates and binds the
        // rows. Without it, findViewHolderForAdapterPosition finds no holder and the !! on the
        // next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        BackendStandIn.idleFor(500)
    }

    /**
     * first throws when no list under the view has a BaseQuickAdapter, so a missing list fails the
     * test at this point.
     */
    private fun adapter(view: View) = MatchPages.views(view, RecyclerView::class.java).first { it.adapter is BaseQuickAdapter<*, *> }

    @Test
    fun theStarFollowsAMatchWhichTheFollowPageAndTheHistoryListUntilUnfollowed() {
        val activity = MatchPages.open()              // a new guest: no follows yet
        val live = adapter(MatchPages.page<AllFragment>(activity, 0).requireView())
        val rows = (live.adapter as BaseQuickAdapter<*, *>).data
        // This skips section headers, so position is the first match row. If every row were a
        // header, indexOfFirst gives -1 and rows[position] throws.
        val position = rows.indexOfFirst { !(it as LiveBattleSectionEntity).isHeader }
        val match = (rows[position] as LiveBattleSectionEntity).`object` as FootballCellInfoBean
        tap(live, position, R.id.ivCollect)
        // is_attach changes on the very bean the list holds, so the star tap must update the row's
        // data in place.
        assertEquals(1, match.is_attach)

        val followList = adapter(MatchPages.page<FollowFragment>(activity, 4).requireView())
        val follows = (followList.adapter as FollowAdapter)
        // The follow page loads its list after it opens, so the test waits for a non-empty list
        // rather than asserting at once.
        BackendStandIn.idleUntil { follows.data.isNotEmpty() }
        // A one-element list checks that the match arrived and that nothing else is followed. This
        // holds because the guest starts with no follows.
        assertEquals(listOf(match.id), follows.data.map { it.id })

        val history = Robolectric.buildActivity(HistoryFocusActivity::class.java).setup().get()
        val historyList = adapter(history.window.decorView).adapter as BaseQuickAdapter<*, *>
        BackendStandIn.idleUntil { historyList.data.isNotEmpty() }
        assertEquals(listOf(match.id), historyList.data.map { (it as FootballCellInfoBean).id })

        tap(followList, 0, R.id.match_follow_button)
        // No wait is added beyond tap's own 500 ms, so the row must already be gone from
        // follows.data by then.
        assertTrue(follows.data.isEmpty())
    }
}
