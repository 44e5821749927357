/*
 * Checks the basketball live page (page 0) against the app view model. Its rows must hold the same
 * match ids as basketballMatchesLiveData, and a score pushed on basketLiveScoreLiveData must be
 * written into the matching row. A quarter score flagged as changed twice within a second must
 * return to its own text colour. openAll clears the league filter before opening the page, so
 * every league's matches are listed. Both tests read the data through the
 * BasketBallMatchLiveAdapter of the page's first RecyclerView.
 */
package net.galvoria.dqb.ui.main.basketball.match.all

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.BasketPages
import net.galvoria.dqb.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllBasketBallFragmentTest {

    /**
     * Returns the adapter's rows as they stand; callers use filterIsInstance to drop rows whose
     * object is not a BasketBallCellInfo.
     */
    private fun rows(fragment: AllBasketBallFragment): List<LiveBattleSectionEntity> =
        (MatchPages.views(fragment.requireView(), RecyclerView::class.java).first().adapter as BasketBallMatchLiveAdapter).data

    /** The 全部 page with no league left out. */
    private fun openAll(): AllBasketBallFragment {
        CacheManager.resetFilter("FILTERBASKETBALLMATCH")
        CacheManager.saveHomeFilterData(0, emptyList(), 2)
        return BasketPages.page(BasketPages.open(), 0)
    }

    @Test
    fun todaysMatchesAreListedAndASocketScoreUpdatesTheirRow() {
        val all = openAll()
        BackendStandIn.idleUntil { rows(all).isNotEmpty() }
        val matches = rows(all).map { it.`object` }.filterIsInstance<BasketBallCellInfo>()
        // The ids are compared as sets, so order and repeats do not matter, only that each live
        // match has a row and each row has a live match.
        assertEquals(App.appViewModel.basketballMatchesLiveData.value!!.map { it.id }.toSet(), matches.map { it.id }.toSet())
        // A match in play paints its totals white: they stand on a dark ground.
        val total = MatchPages.views(all.requireView(), TextView::class.java).first { it.id == R.id.tvLeftTotal && it.currentTextColor == Color.WHITE }
        // calculateContrast returns a ratio between 1 and 21. A background that is not a
        // ColorDrawable falls back to white, whose ratio with white text is 1, so the check fails.
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, (total.background as? ColorDrawable)?.color ?: Color.WHITE) > 3)

        // The socket pushes the live matches' scores; each lands on its row.
        val pushed = mutableListOf<BasketLiveScoreBean>()
        // Null values are skipped, so only real score frames are recorded.
        val record = Observer<BasketLiveScoreBean> { if (it != null) pushed += it }
        App.appViewModel.basketLiveScoreLiveData.observeForever(record)
        // This polls in 200 ms idle steps for up to 25 s of wall-clock time; if no frame arrives,
        // pushed.last() below throws NoSuchElementException.
        val end = System.currentTimeMillis() + 25_000
        while (pushed.isEmpty() && System.currentTimeMillis() < end) BackendStandIn.idleFor(200)
        // The observer is removed before the asserts, so the forever observer does not outlive the
        // test.
        App.appViewModel.basketLiveScoreLiveData.removeObserver(record)
        val score = pushed.last()
        // first throws if the frame's id has no row in the list.
        val row = rows(all).map { it.`object` }.filterIsInstance<BasketBallCellInfo>().first { it.id == score.id }
        // The row keeps scores as strings and the frame keeps them as numbers, hence toString: a
        // pushed 88 must read "88" in the row.
        assertEquals(score.home_score.toString(), row.home_score)
        assertEquals(score.away_score.toString(), row.away_score)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aQuarterScoreChangingTwiceWithinTheMarkGoesBackToItsOwnColour() {
        val all = openAll()
        // The wait is for a match cell, not just any row, since the quarter score view is read
        // from a cell row's holder.
        BackendStandIn.idleUntil { rows(all).any { it.itemType == BasketBallMatchLiveAdapter.ITEM_BASKETBALLMATCH_CELL } }
        val list = MatchPages.views(all.requireView(), RecyclerView::class.java).first()
        val adapter = list.adapter as BasketBallMatchLiveAdapter
        // The data index plus headerLayoutCount gives the adapter position the holder is found at.
        val position = adapter.data.indexOfFirst { it.itemType == BasketBallMatchLiveAdapter.ITEM_BASKETBALLMATCH_CELL } + adapter.headerLayoutCount
        list.scrollToPosition(position)
        // Scrolling and then idling 100 ms lets the list bind a holder there;
        // findViewHolderForAdapterPosition returns null for an unbound position.
        BackendStandIn.idleFor(100)
        val holder = list.findViewHolderForAdapterPosition(position)!!
        val quarter = holder.itemView.findViewById<TextView>(R.id.fourResultLeftOneText)
        // This is the colour before any change mark, which the row must come back to.
        val own = quarter.currentTextColor
        (adapter.data[position - adapter.headerLayoutCount].`object` as BasketBallCellInfo).home1Change = true
        // two score frames a second apart, as in a quick run of baskets
        repeat(2) {
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position, mutableListOf<Any>(BasketBallMatchLiveAdapter.ITEM_MATCHINFO_PAYLOAD))
            // Each bind is followed by 1 s of main-looper time, so the second bind lands one
            // second after the first while delayed work from the first may still be pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Three more seconds puts the clock 4 s after the second bind and 5 s after the first, so
        // work posted by either bind with a delay of up to 4 s has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A colour left over from the overlapping binds would differ from the one read before the
        // change.
        assertEquals(own, quarter.currentTextColor)
    }
}
