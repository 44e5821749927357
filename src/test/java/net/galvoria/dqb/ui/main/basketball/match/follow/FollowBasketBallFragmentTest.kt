/*
 * Follows a match through the star on its live row and checks where the match then appears. The
 * follow page (page 3) must list only it, a newly built HistoryBasketBallFocusActivity must list
 * only it, and tapping iv_might on the follow page's first row must empty that page. tap lays a
 * list out before looking up a holder, because findViewHolderForAdapterPosition finds only bound
 * rows. It then idles 500 ms so the click's work runs. The starting guest must have no follows, or
 * the one-id lists fail.
 */
package net.galvoria.dqb.ui.main.basketball.match.follow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.BasketPages
import net.galvoria.dqb.ui.main.basketball.match.all.AllBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity
import net.galvoria.dqb.ui.main.match.MatchPages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowBasketBallFragmentTest {

    /** Lays [list] out and taps view [id] of data row [position]. */
    private fun tap(list: RecyclerView, position: Int, id: Int) {
        // Laying the list out at 1080 by 8000 px binds rows, so the holder lookup below can
        // succeed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The data position plus the header count gives the adapter position: data row 0 behind
        // one header is position 1.
        val header = (list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        list.findViewHolderForAdapterPosition(position + header)!!.itemView.findViewById<View>(id).performClick()
        BackendStandIn.idleFor(500)
    }

    /**
     * This takes the first RecyclerView whose adapter is a BaseQuickAdapter, skipping other lists
     * under the same view.
     */
    private fun list(view: View) = MatchPages.views(view, RecyclerView::class.java).first { it.adapter is BaseQuickAdapter<*, *> }

    /**
     * Returns match ids in list order; rows of other kinds drop out by filterIsInstance.
     */
    private fun ids(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data
        .map { (it as LiveBattleSectionEntity).`object` }.filterIsInstance<BasketBallCellInfo>().map { it.id }

    @Test
    fun theStarFollowsAMatchWhichTheFollowPageAndTheHistoryListShowUntilUnfollowed() {
        CacheManager.resetFilter("FILTERBASKETBALLMATCH")
        CacheManager.saveHomeFilterData(0, emptyList(), 2)
        val activity = BasketPages.open()              // a new guest: no follows yet
        val live = list(BasketPages.page<AllBasketBallFragment>(activity, 0).requireView())
        val rows = (live.adapter as BaseQuickAdapter<*, *>).data
        // This is the first row holding a match, whether in play or not.
        val position = rows.indexOfFirst { (it as LiveBattleSectionEntity).`object` is BasketBallCellInfo }
        val match = (rows[position] as LiveBattleSectionEntity).`object` as BasketBallCellInfo
        tap(live, position, R.id.baskball_attention)
        // The tap must set force to 1 on the very object the row holds.
        assertEquals(1, match.force)

        val follows = list(BasketPages.page<FollowBasketBallFragment>(activity, 3).requireView())
        BackendStandIn.idleUntil { ids(follows).isNotEmpty() }
        // The ids are compared as a list, not a set, so a second row for the same match would
        // fail.
        assertEquals(listOf(match.id), ids(follows))

        // Built with no Intent, the history screen loads its list by itself.
        val history = Robolectric.buildActivity(HistoryBasketBallFocusActivity::class.java).setup().get()
        // The decor view is the window's root, so the search covers the whole screen.
        val historyList = list(history.window.decorView)
        BackendStandIn.idleUntil { ids(historyList).isNotEmpty() }
        assertEquals(listOf(match.id), ids(historyList))

        // Position 0 is the followed match, the page's only row, and tap's 500 ms idle gives the
        // unfollow time to clear the page.
        tap(follows, 0, R.id.iv_might)
        assertTrue(ids(follows).isEmpty())
    }
}
