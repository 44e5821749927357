package net.galvoria.dqb.ui.main.match.schedule

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.titlesWhole
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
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
        val adapter = MatchPages.views(fragment.requireView(), RecyclerView::class.java).first().adapter as BaseQuickAdapter<*, *>
        BackendStandIn.idleFor(800)
        return adapter
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDateTabListsThatDaysFixturesOrResultsAndAnEmptyDayShowsTheEmptyView() {
        listOf("FILTERSCHEDULE", "FILTERRESULT").forEach { CacheManager.resetFilter(it) }
        val activity = MatchPages.open()
        val schedule = MatchPages.page<ScheduleFragment>(activity, 1)
        val tabs = MatchPages.views(schedule.requireView(), TabLayout::class.java).first()
        assertEquals(7, tabs.titlesWhole().tabCount)
        assertEquals("今天", tabs.getTabAt(0)!!.text)
        assertEquals(4, pick(schedule, 1).data.size)        // tomorrow in the stand-in's data
        val emptyDay = pick(schedule, 4)
        assertTrue(emptyDay.data.isEmpty() && emptyDay.itemCount == 1)

        // Results run from six days back to today, today selected.
        val results = MatchPages.page<ResultFragment>(activity, 2)
        val resultTabs = MatchPages.views(results.requireView(), TabLayout::class.java).first()
        assertEquals("今天", resultTabs.titlesWhole().getTabAt(6)!!.text)
        val yesterday = pick(results, 5).data.map { it as FootballCellInfoBean }
        assertTrue(yesterday.isNotEmpty() && yesterday.all { it.match_state == "-1" })
        val none = pick(results, 1)
        assertTrue(none.data.isEmpty() && none.itemCount == 1)
    }
}
