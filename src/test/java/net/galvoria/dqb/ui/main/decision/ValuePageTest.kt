/*
 * Drives MainActivity as a member to the decision tab and checks the first ValueFragment page
 * inside DecisionFragment: its date tabs, its filled row list, and where its filter icon and row
 * views lead. Each click is checked through the Intent that Robolectric's shadow activity
 * recorded, using the target class and extras, not a screen that opens. One row's accuracy text is
 * compared with what DataRepository returns for that row's id under CacheManager.lastSign, so the
 * row must show the same data the match's member tab loads.
 */
package net.galvoria.dqb.ui.main.decision

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.galvoria.dqb.R
import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.MainActivity
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.ui.main.value.ValueAdapter
import net.galvoria.dqb.ui.main.value.ValueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ValuePageTest {

    @Test
    fun theFirstModelPageListsADayByDateTabWithItsFilterAndItsRowsOpenTheModelAndTheMatch() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        // visible() attaches the window, so performClick and the view-holder lookups below work on
        // laid-out views.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.findViewById<View>(R.id.nav_decision).performClick()
        BackendStandIn.idleFor(300)
        val decision = activity.supportFragmentManager.findFragmentByTag("DecisionFragment") as DecisionFragment
        // single() fails the test if DecisionFragment hosts no ValueFragment or more than one.
        val value = decision.childFragmentManager.fragments.filterIsInstance<ValueFragment>().single()
        val page = value.requireView()

        // seven date tabs, today first
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(7, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)

        val rows = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for more than one item; a count of zero or one, or no adapter yet, keeps the wait
        // going.
        BackendStandIn.idleUntil { (rows.adapter?.itemCount ?: 0) > 1 }
        assertTrue(rows.adapter!!.itemCount > 1)

        page.findViewById<View>(R.id.second_image_view).reachable().performClick()
        // nextStartedActivity removes the recorded Intent as it returns it, so each click below is
        // read once and in order.
        val filter = shadowOf(activity).nextStartedActivity
        assertEquals(FilterActivity::class.java.name, filter.component!!.className)
        assertEquals(ValueFragment.fromFilter, filter.getStringExtra("from"))

        val row = rows.reachable().findViewHolderForAdapterPosition(0)!!.itemView.reachable()
        // the row draws its match's player-value model, as the match's member tab has it
        val id = (rows.adapter as ValueAdapter).getItem(0).id!!.toInt()
        // The repository call is suspending, so runBlocking runs it on the test thread; the casts
        // expect data to be a map whose winRatePredict entry is itself a map holding rightPer.
        val tab = runBlocking { DataRepository.getFootballVipPlayerValue(CacheManager.lastSign, id) }.data as Map<*, *>
        assertEquals("模型准确率：" + (tab["winRatePredict"] as Map<*, *>)["rightPer"],
            row.findViewById<TextView>(R.id.tv_accuracy).text.toString())
        row.findViewById<View>(R.id.ll).reachable().performClick()
        val model = shadowOf(activity).nextStartedActivity
        assertEquals(UserDecisionProfileActivity::class.java.name, model.component!!.className)
        // Type "21" is what the row's ll view passes on; the match detail is reached through the
        // separate follow view, checked next.
        assertEquals("21", model.getStringExtra("type"))
        row.findViewById<View>(R.id.follow).reachable().performClick()
        assertEquals(MatchDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
