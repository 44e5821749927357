/*
 * Checks MainActivity's bottom navigation and start behaviour under Robolectric with
 * BackendStandIn running. The activity opens with four tabs and the match tab shown, hides rather
 * than removes the old tab's fragment on a switch, and restores the open tab when recreated. A
 * pushed match bean opens the matching detail screen once the handshake is done. Each launch adds
 * one to CacheManager.starAppCount. Fragments are found by tags equal to their class names.
 */
package net.galvoria.dqb.ui.main

import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.ExtraBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.decision.DecisionFragment
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.MatchCenterFragment
import net.galvoria.dqb.ui.main.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startBackend() = BackendStandIn.start()

    @Test
    fun showsFourTabsWithMatchesSelectedAndSwitchesToMine() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // At first launch nav_match is selected and MatchCenterFragment is added under the tag
        // MatchCenterFragment.
        assertEquals(4, nav.menu.size())
        assertEquals(R.id.nav_match, nav.selectedItemId)
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentByTag("MatchCenterFragment") is MatchCenterFragment)

        nav.findViewById<View>(R.id.nav_mine).performClick()
        // The 200 ms of idle lets the tab switch's fragment transaction run before the checks.
        BackendStandIn.idleFor(200)
        val mine = fragments.findFragmentByTag("MineFragment")
        assertTrue(mine is MineFragment && mine.isVisible)
        // The old tab's fragment is hidden, not removed, so it is still found by its tag.
        assertTrue(fragments.findFragmentByTag("MatchCenterFragment")!!.isHidden)
    }

    @Test
    fun aRecreatedScreenKeepsTheTabThatWasOpen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById<View>(R.id.nav_decision).performClick()
        BackendStandIn.idleFor(200)
        // recreate() goes through save and restore, so the decision tab and a visible
        // DecisionFragment must come back from saved state rather than the default match tab.
        val activity = controller.recreate().get()
        BackendStandIn.idleFor(200)
        assertEquals(R.id.nav_decision, activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        assertTrue(activity.supportFragmentManager.fragments.any { it is DecisionFragment && it.isVisible })
    }

    @Test
    fun aPushedMatchOpensItsDetailOnceTheHandshakeIsDone() {
        // One push type per sport, each mapped to its own detail screen; the bean's id 1001 must
        // reach the screen as matchId.
        val routes = mapOf(
            "match.start" to MatchDetailActivity::class.java,
            "bsk.match.end" to MatchBasketBallDetailActivity::class.java,
        )
        for ((type, screen) in routes) {
            val bean = ExtraBean().apply { this.type = type; id = "1001" }
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("bean", bean)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            var started: Intent? = null
            // nextStartedActivity removes an intent from the queue when read, so the first one
            // seen is kept in started; the wait ends once it is the expected detail screen.
            BackendStandIn.idleUntil {
                started = started ?: shadowOf(activity).nextStartedActivity
                started?.component?.className == screen.name
            }
            assertEquals(screen.name, started?.component?.className)
            assertEquals("1001", started?.getStringExtra("matchId"))
        }
    }

    @Test
    fun eachLaunchCountsOnce() {
        // starAppCount persists across launches, so the checks are relative to the count read
        // first.
        val before = CacheManager.starAppCount
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(before + 1, CacheManager.starAppCount)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(before + 2, CacheManager.starAppCount)
    }
}
