/*
 * Checks that the basketball filter screen removes an unchecked league from the live list it was
 * opened from. The test opens the live page with the filter cleared and records the set of league
 * ids shown. It clicks the page's filter button and builds FilterBasketBallActivity from the
 * recorded Intent. Then it clicks the first league row in the filter grid, confirms with tv_sure,
 * and expects the live list's league set to lose exactly that league. Finally it saves the filter
 * empty again for the tests that follow.
 */
package net.galvoria.dqb.ui.main.basketball.match.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import filter.FilterLeague
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.MatchBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.BasketPages
import net.galvoria.dqb.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.galvoria.dqb.ui.main.basketball.match.all.AllBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.ui.main.match.filte.MatchFilterAllAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterBasketBallActivityTest {

    @Test
    fun aLeagueLeftUncheckedIsHiddenFromTheLiveListThatOpenedTheFilter() {
        CacheManager.resetFilter("FILTERBASKETBALLMATCH")
        CacheManager.saveHomeFilterData(0, emptyList(), 2)
        val activity = BasketPages.open()
        val all = BasketPages.page<AllBasketBallFragment>(activity, 0)
        val list = MatchPages.views(all.requireView(), RecyclerView::class.java).first().adapter as BasketBallMatchLiveAdapter
        // As a local function, each call reads the adapter's current data, so the same call gives
        // the league set before and after the filter applies.
        fun leagues() = list.data.map { it.`object` }.filterIsInstance<BasketBallCellInfo>().map { it.league_id }.toSet()
        BackendStandIn.idleUntil { leagues().isNotEmpty() }
        val leaguesBefore = leagues()
        // More than one league is needed so that hiding one still leaves a league in the list to
        // compare.
        assertTrue(leaguesBefore.size > 1)

        // The filter button of the live page opens the basketball filter with that page's key.
        MatchPages.find<MatchBasketBallFragment>(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.filter_view).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FilterBasketBallActivity::class.java.name, intent.component!!.className)
        // The FilterActivity.FROM extra names the filter key the screen edits; here it must be the
        // live page's key.
        assertEquals("FILTERBASKETBALLMATCH", intent.getStringExtra(FilterActivity.FROM))
        val filter = Robolectric.buildActivity(FilterBasketBallActivity::class.java, intent).setup().get()
        val grid = filter.findViewById<RecyclerView>(R.id.recycler_view)
        // Laying the grid out at 1080 by 4000 px binds its rows, so a view holder exists for the
        // chosen position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        val rows = (grid.adapter as MatchFilterAllAdapter).data
        // Header rows are skipped; the first other row holds the FilterLeague whose id is recorded
        // as hidden.
        val position = rows.indexOfFirst { !(it as LiveBattleSectionEntity).isHeader }
        val hidden = ((rows[position] as LiveBattleSectionEntity).`object` as FilterLeague).league_id
        // The final assertion relies on this click leaving that league unchecked.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        filter.findViewById<View>(R.id.tv_sure).performClick()
        // This gives the saved filter 300 ms to reach the live page before the page is read again.
        BackendStandIn.idleFor(300)

        // Confirming with tv_sure must finish the filter screen.
        assertTrue(filter.isFinishing)
        // This is set subtraction: if the live page showed {1, 2, 3} and league 2 was hidden, it
        // must now show exactly {1, 3}.
        assertEquals(leaguesBefore - hidden, leagues())
        // An empty filter is saved again so the next test's live page lists every league.
        CacheManager.saveHomeFilterData(0, emptyList(), 2)
    }
}
