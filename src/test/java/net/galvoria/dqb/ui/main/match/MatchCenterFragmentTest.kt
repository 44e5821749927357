/*
 * Hosts MatchCenterFragment alone in a plain AppCompatActivity and checks that its tab-bar titles
 * can be read and that its live list shows matches. open starts BackendStandIn and sets AppTheme
 * before setup, so the views inflate under the app's theme. It then adds the fragment to
 * android.R.id.content with commitNow, so the fragment's views exist when open returns.
 */
package net.galvoria.dqb.ui.main.match

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.CacheManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchCenterFragmentTest {

    /**
     * Walks the view tree depth first; a RecyclerView is returned without searching its children,
     * so a list's own rows are never counted as further lists.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(): AppCompatActivity {
        BackendStandIn.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the unbuilt activity, before setup() inflates anything that reads
        // theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchCenterFragment.newInstance()).commitNow()
        BackendStandIn.idleFor(300)
        return activity
    }

    @Test
    fun theTabTitlesCanBeReadOnTheBarsWhiteGround() {
        val bar = open().findViewById<ViewGroup>(R.id.slide_tab_layout)
        val titles = MatchPages.views(bar, TextView::class.java).filter { it.id == R.id.tv_tab_title }
        assertTrue(titles.isNotEmpty())
        // Each title needs a contrast ratio above 3:1 against white.
        titles.forEach { assertTrue(it.text.toString(), ColorUtils.calculateContrast(it.currentTextColor, Color.WHITE) > 3) }
    }

    @Test
    fun theLiveListShowsTheServersMatches() {
        val activity = open()
        // The handshake's new sign is what the live list loads on, as at the app's start.
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { !App.appViewModel.footballMatchesLiveData.value.isNullOrEmpty() }
        // The extra idle gives the fragment's lists time to take the LiveData value after it first
        // appears.
        BackendStandIn.idleFor(500)
        assertTrue(App.appViewModel.footballMatchesLiveData.value!!.isNotEmpty())
        // Items are summed over every RecyclerView in the window, so the check passes whichever
        // page holds the live list.
        val shown = recyclers(activity.window.decorView).sumOf { it.adapter?.itemCount ?: 0 }
        assertTrue("rows shown: $shown", shown > 0)
    }
}
