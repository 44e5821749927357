/*
 * Opens MainActivity, clicks nav_info and checks the RealInfoFragment found by its tag. Its
 * adapter and the rv_realinfo list must both hold 3 rows, and banner_container must be visible
 * once info.datas has entries. Clicking the banner's current page must start MatchDetailActivity
 * with a matchId equal to the schedule_id of one of those entries.
 */
package net.galvoria.dqb.ui.realinfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.MainActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealInfoFragmentTest {

    @Test
    fun theInfoTabShowsBroadcastsAndLiveGoalsAndAGoalOpensItsMatch() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.findViewById<View>(R.id.nav_info).performClick()
        BackendStandIn.idleFor(200)
        val info = activity.supportFragmentManager.findFragmentByTag("RealInfoFragment") as RealInfoFragment

        BackendStandIn.idleUntil { info.mUserRealInfoAdapter.data.isNotEmpty() }
        assertEquals(3, info.mUserRealInfoAdapter.data.size)
        val rows = info.requireView().findViewById<RecyclerView>(R.id.rv_realinfo)
        assertEquals(3, rows.adapter!!.itemCount)

        // The banner holds the day's goals from the live-score socket (the stand-in scores each tick).
        repeat(3) { BackendStandIn.idleUntil { info.datas.isNotEmpty() } }
        assertTrue(info.datas.isNotEmpty())
        assertEquals(View.VISIBLE, info.requireView().findViewById<View>(R.id.banner_container).visibility)

        val banner = info.requireView().findViewById<Banner<*, *>>(R.id.banner)
        // ViewPager2 keeps its pages in a RecyclerView, its first child. That child is measured
        // and laid out at 1080×400 because a RecyclerView binds no rows before a layout pass, and
        // findViewHolderForAdapterPosition would give null without one.
        val pager = (banner.viewPager2.getChildAt(0) as RecyclerView)
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 400)
        val holder = pager.findViewHolderForAdapterPosition(banner.currentItem)!!
        holder.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, started.component!!.className)
        val goalMatch = info.datas.map { it.schedule_id.toString() }
        assertTrue(started.getStringExtra("matchId") in goalMatch)
    }
}
