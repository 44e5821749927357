package net.galvoria.dqb.ui.main.decision

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.MainActivity
import net.galvoria.dqb.ui.main.hitrate.UserMemberHitRateActivity
import net.galvoria.dqb.ui.member.UserMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DecisionFragmentTest {

    private fun openDecisionTab(): Pair<MainActivity, View> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.findViewById<View>(R.id.nav_decision).performClick()
        BackendStandIn.idleFor(200)
        val decision = activity.supportFragmentManager.findFragmentByTag("DecisionFragment") as DecisionFragment
        return activity to decision.requireView()
    }

    @Test
    fun theDecisionTabShowsHotMatchesTheSixModelPagesAndAModelsHitRate() {
        BackendStandIn.signIn()
        val (activity, view) = openDecisionTab()
        val hot = view.findViewById<RecyclerView>(R.id.hot_match_recycler_view)
        BackendStandIn.idleUntil { (hot.adapter?.itemCount ?: 0) > 0 }
        hot.findViewHolderForAdapterPosition(0)!!.itemView.reachable()
        view.findViewById<View>(R.id.tab_layout).reachable()
        assertEquals(6, view.findViewById<ViewPager2>(R.id.view_pager).reachable().adapter!!.itemCount)

        view.findViewById<View>(R.id.profile27_view).reachable().performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UserMemberHitRateActivity::class.java.name, started.component!!.className)
        assertEquals("27", started.getStringExtra("VIPTYPE_TYPE"))
    }

    @Test
    fun theMemberButtonSendsASignedOutUserToLoginAndASignedInOneToTheMemberScreen() {
        BackendStandIn.start()
        UserManager.logout()
        val (activity, view) = openDecisionTab()
        view.findViewById<View>(R.id.member_view).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        BackendStandIn.signIn()
        view.findViewById<View>(R.id.member_view).performClick()
        assertEquals(UserMemberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
