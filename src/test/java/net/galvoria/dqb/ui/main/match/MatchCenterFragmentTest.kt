package net.galvoria.dqb.ui.main.match

import androidx.appcompat.app.AppCompatActivity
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

    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLiveListShowsTheServersMatches() {
        BackendStandIn.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchCenterFragment.newInstance()).commitNow()
        BackendStandIn.idleFor(300)
        // The handshake's new sign is what the live list loads on, as at the app's start.
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { !App.appViewModel.footballMatchesLiveData.value.isNullOrEmpty() }
        BackendStandIn.idleFor(500)
        assertTrue(App.appViewModel.footballMatchesLiveData.value!!.isNotEmpty())
        val shown = recyclers(activity.window.decorView).sumOf { it.adapter?.itemCount ?: 0 }
        assertTrue("rows shown: $shown", shown > 0)
    }
}
