/*
 * Gives the basketball tests one way into the basketball pages. open starts the main screen
 * through MatchPages and moves the match centre's pager to page 1. page then moves the basketball
 * fragment's own pager. open must run before page, since page looks up MatchBasketBallFragment in
 * that activity's fragment manager.
 */
package net.galvoria.dqb.ui.main.basketball.match

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.MainActivity
import net.galvoria.dqb.ui.main.basketball.MatchBasketBallFragment
import net.galvoria.dqb.ui.main.match.MatchCenterFragment
import net.galvoria.dqb.ui.main.match.MatchPages

/** The app's start for the basketball tests: MainActivity, match tab → basketball. */
object BasketPages {

    fun open(signedIn: Boolean = false): MainActivity {
        val activity = MatchPages.open(signedIn)
        val center = MatchPages.find<MatchCenterFragment>(activity.supportFragmentManager)!!
        center.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // Returns only once basketballMatchesLiveData holds a non-empty list, so callers can read
        // today's matches at once.
        BackendStandIn.idleUntil { !App.appViewModel.basketballMatchesLiveData.value.isNullOrEmpty() }
        return activity
    }

    /** Shows page [index] of the basketball pages (0 live, 1 schedule, 2 results, 3 follows). */
    inline fun <reified T : Fragment> page(activity: MainActivity, index: Int): T {
        val basket = MatchPages.find<MatchBasketBallFragment>(activity.supportFragmentManager)!!
        basket.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = index
        // This is a fixed 500 ms idle, not a condition, so a page that takes longer leaves find
        // below returning null, and the !! then throws.
        BackendStandIn.idleFor(500)
        // Being inline and reified lets T::class.java be passed to MatchPages.find.
        return MatchPages.find(activity.supportFragmentManager, T::class.java)!!
    }
}
