package net.galvoria.dqb.ui.examples

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.examples.fragment.DiscreteFragment
import net.galvoria.dqb.ui.main.match.detail.member.recordaspect.RecordAapectFragment
import net.galvoria.dqb.ui.member.UserMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The member screen's examples: each shows canned data from assets/example, to a non-member too. */
@RunWith(RobolectricTestRunner::class)
class MemberExamplesActivityTest {

    /** Taps the member screen's example [type] and opens the screen it starts. */
    private fun openExample(type: Int): MemberExamplesActivity {
        BackendStandIn.signIn("13800000000")
        val member = Robolectric.buildActivity(UserMemberActivity::class.java).setup().get()
        BackendStandIn.idleFor(300)
        member.findViewById<android.view.View>(
            member.resources.getIdentifier("example_type$type", "id", member.packageName)).performClick()
        val intent = shadowOf(member).nextStartedActivity
        assertEquals(MemberExamplesActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MemberExamplesActivity::class.java, intent).setup().get()
        BackendStandIn.idleFor(300)
        return activity
    }

    private fun rowsOf(fragment: androidx.fragment.app.Fragment): List<*> =
        (fragment.requireView().findViewById<RecyclerView>(net.galvoria.dqb.R.id.recycler_view).adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun aMemberTabExampleShowsItsAssetWithoutRequestingTheMatch() {
        val activity = openExample(0)
        val page = activity.supportFragmentManager.fragments.single() as RecordAapectFragment
        val rows = rowsOf(page)
        assertEquals(1, rows.size)
        // 赛事特征 over the whole example file, whose first fact is 主队近况
        val row = rows[0] as String
        assertEquals("赛事特征", row.substringBefore("##"))
        assertTrue(row.contains("主队近况"))
    }

    @Test
    fun anExamplePageShowsItsAssetToANonMember() {
        val activity = openExample(3)
        val page = activity.supportFragmentManager.fragments.single() as DiscreteFragment
        // 离散指数 and 趋势动向 over the example file; it has no predict, so no 趋势分析
        val rows = rowsOf(page).map { it as String }
        assertEquals(listOf("离散指数", "趋势动向"), rows.map { it.substringBefore("##") })
        assertTrue(rows[0].contains("\"firstAvgHomeWin\""))
    }
}
