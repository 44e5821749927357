/*
 * Checks that the basketball match detail's analysis tab fills its sections from BackendStandIn.
 * The test first runs the handshake, then opens the detail for match 2001 and moves its ViewPager2
 * to the analysis page. It waits until the fragment's outer list has items, then idles further so
 * the nested lists bind. recyclers collects every RecyclerView under the fragment's view, outer
 * list first. The outer list must hold twelve sections, and every nested list on screen must hold
 * rows.
 */
package net.galvoria.dqb.ui.main.basketball.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchBasketBallDetailActivityTest {

    /**
     * Depth-first, parent before children, and it also looks inside RecyclerView children, so the
     * outer section list comes first and the lists inside its rows follow.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAnalysisTabShowsTheMatchsSectionsFilled() {
        BackendStandIn.start()
        // The same handshake as the login tests: lastSign is cleared so the wait ends on this
        // answer.
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { CacheManager.lastSign.isNotEmpty() }
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchBasketBallDetailActivity::class.java)
            .putExtra("matchId", "2001")
        val activity = Robolectric.buildActivity(MatchBasketBallDetailActivity::class.java, intent).setup().get()
        // Page 1 of the pager is the analysis tab; selecting it creates the fragment, which loads
        // the sections.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 1
        // Ends once an analysis fragment's outer list has items; the 500 ms after it lets the
        // nested lists bind their rows.
        BackendStandIn.idleUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<AnalysisBasketBallFragment>()
                .any { f -> f.view?.let { recyclers(it).firstOrNull()?.adapter?.itemCount ?: 0 } ?: 0 > 0 }
        }
        BackendStandIn.idleFor(500)
        val view = activity.supportFragmentManager.fragments.filterIsInstance<AnalysisBasketBallFragment>().first().view!!
        val all = recyclers(view)
        // the twelve sections the stand-in sends, in the tab's fixed order
        assertEquals(12, all.first().adapter!!.itemCount)
        // the sections on screen hold their pages, each page its rows
        val pages = all.drop(1)
        assertTrue("pages shown: ${pages.size}", pages.isNotEmpty())
        assertTrue(pages.all { (it.adapter?.itemCount ?: 0) > 0 })
    }
}
