/*
 * Opens MainActivity through MatchPages with no match filter, shows football page 0 and checks
 * AllFragment's MatchLiveAdapter data. The match rows are compared with
 * App.appViewModel.footballMatchesLiveData, then with the socket's pushed scores, and their order
 * is checked around the header that splits off finished matches. rows looks up the first
 * RecyclerView under the fragment on every call, so a later call sees the adapter's data after
 * updates.
 */
package net.galvoria.dqb.ui.main.match.all

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.webscoket.bean.LiveScoreBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllFragmentTest {

    private fun rows(fragment: AllFragment): List<LiveBattleSectionEntity> =
        (MatchPages.views(fragment.requireView(), RecyclerView::class.java).first().adapter as MatchLiveAdapter).data

    @Test
    fun todaysMatchesAreListedAndASocketScoreUpdatesTheirRow() {
        // Tab 0 and an empty saved league list are set before the activity opens, so no league is
        // filtered out and the row count can equal the LiveData's size.
        CacheManager.setFilterTab("FILTERMATCH", 0)
        CacheManager.saveHomeFilterData(0, emptyList())
        val activity = MatchPages.open()
        val all = MatchPages.page<AllFragment>(activity, 0)
        val matches = rows(all).filter { !it.isHeader }.map { it.`object` as FootballCellInfoBean }
        assertEquals(App.appViewModel.footballMatchesLiveData.value!!.size, matches.size)

        // The socket pushes the live matches' scores; each lands on its row.
        val pushed = mutableListOf<LiveScoreBean>()
        // Null values are skipped, and the observer is removed after the wait so it does not
        // outlive the test.
        val record = Observer<LiveScoreBean> { if (it != null) pushed += it }
        App.appViewModel.liveScoreLiveData.observeForever(record)
        // Waits up to 25 seconds of wall-clock time, idling in 200 ms steps; pushed.last() throws
        // if no score arrived by then.
        val end = System.currentTimeMillis() + 25_000
        while (pushed.isEmpty() && System.currentTimeMillis() < end) BackendStandIn.idleFor(200)
        App.appViewModel.liveScoreLiveData.removeObserver(record)
        val score = pushed.last()
        // The row is matched by schedule_id against the cell's id string; first throws if the
        // pushed match has no row.
        val row = rows(all).map { it.`object` }.filterIsInstance<FootballCellInfoBean>().first { it.id == score.schedule_id.toString() }
        assertEquals(score.home_score.toString(), row.home_score)
        assertEquals(score.away_score.toString(), row.away_score)
    }

    @Test
    fun finishedMatchesComeLastUnderAHeader() {
        CacheManager.setFilterTab("FILTERMATCH", 0)
        CacheManager.saveHomeFilterData(0, emptyList())
        val activity = MatchPages.open()
        val all = MatchPages.page<AllFragment>(activity, 0)
        val rows = rows(all)
        // header > 0 needs at least one unfinished match above the header; every row after it must
        // have match_state "-1".
        val header = rows.indexOfFirst { it.isHeader }
        assertTrue(header > 0)
        assertTrue(rows.take(header).all { (it.`object` as FootballCellInfoBean).match_state != "-1" })
        assertTrue(rows.drop(header + 1).all { (it.`object` as FootballCellInfoBean).match_state == "-1" })

        // A tap on the header opens nothing; a tap on a match opens its detail.
        val adapter = MatchPages.views(all.requireView(), RecyclerView::class.java).first().adapter as MatchLiveAdapter
        // The click listener is called directly: the header's position must start nothing, then
        // position 0, a match row, must start MatchDetailActivity.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, all.requireView(), header)
        assertNull(shadowOf(activity).nextStartedActivity)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, all.requireView(), 0)
        assertEquals(MatchDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
