package net.galvoria.dqb.ui.examples

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

    /** The texts of the shown text views under [view], list rows included. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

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

    @Test
    fun theStaticPredictionValueAndSameOddsExamplesDrawTheirData() {
        // 静态预测 with no match loaded: both teams' standing and the odds of its asset
        val predict = shownTexts(openExample(1).window.decorView)
        assertTrue(predict.containsAll(listOf("积分35排行2", "北城联近期状态平稳", "3.65 3.78 3.47")))

        // 价值分析: the prediction and the 全部 stats the page carries; the 同赛事 tab shows the league's
        val value = openExample(6)
        assertTrue(shownTexts(value.window.decorView).containsAll(listOf("模型准确率：90%", "6场", "60%")))
        val tabs = value.findViewById<com.flyco.tablayout.SegmentTabLayout>(net.galvoria.dqb.R.id.tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        BackendStandIn.idleFor(300)
        assertTrue(shownTexts(value.window.decorView).contains("100%"))

        // 同赔制导: the three sections over example/VipGetSameOddsJson.json, each drawn when scrolled to
        val sameOdds = openExample(7)
        val page = sameOdds.supportFragmentManager.fragments.single()
        assertEquals(listOf("同赔制导", "射程描点", "轨迹测算"), rowsOf(page).map { (it as String).substringBefore("##") })
        val list = page.requireView().findViewById<RecyclerView>(net.galvoria.dqb.R.id.recycler_view)
        listOf("2.10", "06-18 10:00", "259").forEachIndexed { section, drawn ->
            list.scrollToPosition(section)
            BackendStandIn.idleFor(100)
            assertTrue(drawn, shownTexts(list).contains(drawn))
        }
    }
}
