/*
 * Drives the date tabs of the schedule page (index 1) and the results page (index 2) and checks
 * what each day's list holds. pick selects a tab, takes the first RecyclerView's adapter, and
 * idles 800 ms so the day's load can land before the caller reads data. An empty day is recognised
 * by empty data together with an itemCount of 1. The second test binds one followed results row
 * twice and expects its event container to hold a single child.
 */
package net.galvoria.dqb.ui.main.match.schedule

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.titlesWhole
import net.galvoria.dqb.R
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.all.FootballScheduleEventBean
import net.galvoria.dqb.ui.main.match.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ScheduleFragmentTest {

    private fun pick(fragment: Fragment, tab: Int): BaseQuickAdapter<*, *> {
        val tabs = MatchPages.views(fragment.requireView(), TabLayout::class.java).first()
        tabs.getTabAt(tab)!!.select()
        // The adapter is taken right after select but read only after the idle. For data to show
        // the newly chosen day, the page must keep the same adapter across tabs.
        val adapter = MatchPages.views(fragment.requireView(), RecyclerView::class.java).first().adapter as BaseQuickAdapter<*, *>
        BackendStandIn.idleFor(800)
        return adapter
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDateTabListsThatDaysFixturesOrResultsAndAnEmptyDayShowsTheEmptyView() {
        // Resetting both cached filters first makes the row counts below independent of anything
        // earlier tests stored.
        listOf("FILTERSCHEDULE", "FILTERRESULT").forEach { CacheManager.resetFilter(it) }
        val activity = MatchPages.open()
        val schedule = MatchPages.page<ScheduleFragment>(activity, 1)
        val tabs = MatchPages.views(schedule.requireView(), TabLayout::class.java).first()
        // The count comes from the TabLayout that titlesWhole() returns on the schedule tabs:
        // seven days, with today first.
        assertEquals(7, tabs.titlesWhole().tabCount)
        assertEquals("今天", tabs.getTabAt(0)!!.text)
        assertEquals(4, pick(schedule, 1).data.size)        // tomorrow in the stand-in's data
        val emptyDay = pick(schedule, 4)
        // itemCount 1 with empty data means the one item is the adapter's empty view, not a match
        // row.
        assertTrue(emptyDay.data.isEmpty() && emptyDay.itemCount == 1)

        // Results run from six days back to today, today selected.
        val results = MatchPages.page<ResultFragment>(activity, 2)
        val resultTabs = MatchPages.views(results.requireView(), TabLayout::class.java).first()
        // Results run backwards, so today is the last of seven tabs at index 6. Index 5 is then
        // one day back, and index 1 is 6 − 1 = 5 days back.
        assertEquals("今天", resultTabs.titlesWhole().getTabAt(6)!!.text)
        val yesterday = pick(results, 5).data.map { it as FootballCellInfoBean }
        // isNotEmpty guards the all check, which would also be true for an empty list.
        assertTrue(yesterday.isNotEmpty() && yesterday.all { it.match_state == "-1" })
        val none = pick(results, 1)
        assertTrue(none.data.isEmpty() && none.itemCount == 1)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aFollowedResultRowBoundAgainShowsItsEventsOnce() {
        CacheManager.resetFilter("FILTERRESULT")
        val results = MatchPages.page<ResultFragment>(MatchPages.open(), 2)
        val adapter = pick(results, 5) as BaseQuickAdapter<FootballCellInfoBean, *>
        val list = MatchPages.views(results.requireView(), RecyclerView::class.java).first().reachable()
        // The test makes the first row followed and gives it one event with if_home 1, kind 1 and
        // happen_time 30, so exactly one child is expected in rl_event_one.
        adapter.data[0].apply { is_attach = 1; footballScheduleEvent = listOf(FootballScheduleEventBean().apply { if_home = 1; kind = 1; happen_time = 30 }) }
        val holder = list.findViewHolderForAdapterPosition(0)!!
        // bound twice, as when the row is rebound while scrolling
        repeat(2) { (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, 0) }
        assertEquals(1, holder.itemView.findViewById<android.view.ViewGroup>(R.id.rl_event_one).childCount)
    }
}
