/*
 * Checks that unchecking one league in FilterActivity hides it from the schedule list that opened
 * the filter, and leaves the results list's filter unset. The test clears both saved filters,
 * opens the match screen, and reads the schedule page's MatchFeatureAdapter. It then taps the
 * filter button, runs the started intent in a FilterActivity, taps one league and confirms.
 * CacheManager keeps the unchecked leagues under each page's key, and afterwards the schedule list
 * is read again.
 */
package net.galvoria.dqb.ui.main.match.filte

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.MatchFragment
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.schedule.MatchFeatureAdapter
import net.galvoria.dqb.ui.main.match.schedule.ScheduleFragment
import filter.FilterLeague
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {

    @Test
    fun theLeaguesLeftUncheckedAreHiddenFromTheListThatOpenedTheFilterOnly() {
        // Both keys are reset, so leagues hidden by an earlier run cannot shrink the list or leave
        // a value under FILTERRESULT.
        listOf("FILTERSCHEDULE", "FILTERRESULT").forEach { CacheManager.resetFilter(it) }
        val activity = MatchPages.open()
        val schedule = MatchPages.page<ScheduleFragment>(activity, 1)
        val list = MatchPages.views(schedule.requireView(), RecyclerView::class.java).first().adapter as MatchFeatureAdapter
        BackendStandIn.idleUntil { list.data.isNotEmpty() }
        val leaguesBefore = list.data.map { it.league_id }.toSet()
        // At least two leagues are needed, so hiding one still leaves rows whose leagues can be
        // compared.
        assertTrue(leaguesBefore.size > 1)

        // The filter button of the schedule page opens the filter with that page's key and matches.
        MatchPages.find<MatchFragment>(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.filter_view).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("FILTERSCHEDULE", intent.getStringExtra(FilterActivity.FROM))
        val filter = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        val grid = filter.findViewById<RecyclerView>(R.id.recycler_view)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // Laying out the grid 4000 pixels tall binds its rows, so findViewHolderForAdapterPosition
        // can return the league's holder.
        grid.layout(0, 0, 1080, 4000)
        val rows = (grid.adapter as MatchFilterAllAdapter).data
        // Header rows are skipped; the first league item supplies the league to uncheck.
        val position = rows.indexOfFirst { !(it as LiveBattleSectionEntity).isHeader }
        val hidden = ((rows[position] as LiveBattleSectionEntity).`object` as FilterLeague).league_id
        // The saved list checked below must hold exactly this league, so this tap must leave it
        // unchecked.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        filter.findViewById<View>(R.id.tv_sure).performClick()
        // Gives the confirm time to finish the activity and the schedule list time to reload
        // before the checks.
        BackendStandIn.idleFor(300)

        assertTrue(filter.isFinishing)
        // Only the schedule key stores the league; the result key stays null.
        assertEquals(listOf(hidden), CacheManager.getOtherFilterData("FILTERSCHEDULE"))
        assertNull(CacheManager.getOtherFilterData("FILTERRESULT"))
        assertFalse(list.data.any { it.league_id == hidden })
        // The remaining leagues must equal the earlier set minus the hidden one, so no other
        // league was dropped.
        assertEquals(leaguesBefore - hidden, list.data.map { it.league_id }.toSet())
    }
}
