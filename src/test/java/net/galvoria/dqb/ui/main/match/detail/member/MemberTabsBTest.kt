package net.galvoria.dqb.ui.main.match.detail.member

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The member tabs of a football match against the backend stand-in: locked for a non-member, data for a member. */
@RunWith(RobolectricTestRunner::class)
class MemberTabsBTest {

    /** Opens match 1013 (not started), waits for its header, then selects the tab titled [title]. */
    private fun openTab(title: String): Fragment {
        LiveDetailManager.newInstance().liveDetailBean = null
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("matchId", "1013")
        val activity = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup().get()
        BackendStandIn.idleUntil { LiveDetailManager.newInstance().liveDetailBean?.id == "1013" }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val index = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        BackendStandIn.idleFor(300)
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!
    }

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun falseBallWarningIsLockedForANonMemberAndShownToAMember() {
        BackendStandIn.signIn("13800000000")
        val locked = openTab("假球预警")
        BackendStandIn.idleFor(500)
        assertEquals(View.GONE, locked.requireView().findViewById<View>(R.id.swipe_refresh_layout).visibility)

        BackendStandIn.signIn("13900000000")
        val open = openTab("假球预警")
        BackendStandIn.idleUntil { (open.list().adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, open.requireView().findViewById<View>(R.id.swipe_refresh_layout).visibility)
        assertTrue(open.list().adapter!!.itemCount > 0)
    }
}
