/*
 * Checks the date tabs of the basketball schedule (page 1) and results (page 2) pages. Each tab's
 * list must hold only that day's matches, and a day without any must show the empty view. pick
 * selects a tab, idles 800 ms for the load, and only then reads the adapter, rather than keeping
 * one from before the switch.
 */
package net.galvoria.dqb.ui.main.basketball.match.schedule

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.BasketPages
import net.galvoria.dqb.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.basketball.match.result.ResultBasketBallFragment
import net.galvoria.dqb.ui.main.match.MatchPages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleBasketBallFragmentTest {

    private fun pick(fragment: Fragment, tab: Int): BasketBallMatchLiveAdapter {
        MatchPages.views(fragment.requireView(), TabLayout::class.java).first().getTabAt(tab)!!.select()
        BackendStandIn.idleFor(800)
        return MatchPages.views(fragment.requireView(), RecyclerView::class.java).first().adapter as BasketBallMatchLiveAdapter
    }

    private fun ids(adapter: BasketBallMatchLiveAdapter) =
        adapter.data.map { (it as LiveBattleSectionEntity).`object` }.filterIsInstance<BasketBallCellInfo>().map { it.id }.toSet()

    @Test
    fun aDateTabListsThatDaysFixturesOrResultsAndAnEmptyDayShowsTheEmptyView() {
        // Both keys are reset, since each of the two pages has its own filter key.
        listOf("FILTERBASKETBALLSCHEDULE", "FILTERBASKETBALLRESULT").forEach { CacheManager.resetFilter(it) }
        val activity = BasketPages.open()
        val schedule = BasketPages.page<ScheduleBasketBallFragment>(activity, 1)
        val tabs = MatchPages.views(schedule.requireView(), TabLayout::class.java).first()
        // The schedule page has seven date tabs.
        assertEquals(7, tabs.tabCount)
        // Tab 1 must list exactly matches 2008 and 2009 from BackendStandIn's data.
        assertEquals(setOf("2008", "2009"), ids(pick(schedule, 1)))     // tomorrow in the stand-in's data
        val emptyDay = pick(schedule, 4)
        // An adapter with no data rows but an itemCount of 1 counts only its empty view, so both
        // conditions hold only when the empty view is shown.
        assertTrue(emptyDay.data.isEmpty() && emptyDay.itemCount == 1)

        // Results run from six days back to today.
        val results = BasketPages.page<ResultBasketBallFragment>(activity, 2)
        // Result tabs run from six days back to today, so tab 6 is today and tab 5 the day before.
        assertEquals(setOf("2002", "2003"), ids(pick(results, 5)))       // yesterday
        val none = pick(results, 1)
        // Tab 1, five days back, has no results, so only the empty view is counted.
        assertTrue(none.data.isEmpty() && none.itemCount == 1)
    }
}
