package net.galvoria.dqb.ui.main.match.detail.member

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.RangePointPage
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameInfoPage
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsFragment
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SumSamePage
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.SameChgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 同赔制导 of a football match against the backend stand-in: hidden from a non-member, its three sections for a member. */
@RunWith(RobolectricTestRunner::class)
class SameOddsFragmentTest {

    /** Opens match 1013 (not started) on the tab 同赔制导. */
    private fun openTab(): SameOddsFragment =
        MemberTabPages.open<SameOddsFragment>("1013", "同赔制导").also { BackendStandIn.idleFor(300) }

    private fun SameOddsFragment.list() = requireView().findViewById<RecyclerView>(R.id.recycler_view)

    private fun SameOddsFragment.rows() = (list().adapter as BaseQuickAdapter<*, *>).data.size

    /** The texts drawn inside [v], in order. */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The section page of type [T] the list draws (scrolled into view). */
    private inline fun <reified T : View> SameOddsFragment.page(position: Int): T {
        list().scrollToPosition(position)
        BackendStandIn.idleFor(100)
        val item = list().findViewHolderForAdapterPosition(position)!!.itemView
        return item.findViewById<ViewGroup>(R.id.datafl).let { fl -> (0 until fl.childCount).map { fl.getChildAt(it) } }
            .filterIsInstance<T>().single()
    }

    @Test
    fun aNonMemberSeesTheTabHidden() {
        BackendStandIn.signIn("13800000000")
        val tab = openTab()
        BackendStandIn.idleFor(500)
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.swipe_refresh_layout).visibility)
        assertEquals(0, tab.rows())
    }

    @Test
    fun aMemberSeesTheThreeSectionsDrawn() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val tab = openTab()
        BackendStandIn.idleUntil { tab.rows() == 3 }
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.swipe_refresh_layout).visibility)

        // 同赔制导: the first and current odds (x.xx), each followed by the results at those odds
        val odds = Regex("\\d\\.\\d\\d")
        val info = texts(tab.page<SameInfoPage>(0))
        assertTrue(info.toString(), info.containsAll(listOf("初赔", "即赔", "总计", "五大", "同赛")))
        assertEquals(info.toString(), 3, info.drop(info.indexOf("即赔")).filter { it.matches(odds) }.take(3).size)
        // Its title and the company filter stand on the list's dark ground
        val ground = (tab.list().background as ColorDrawable).color
        val first = tab.list().findViewHolderForAdapterPosition(0)!!.itemView
        for (id in listOf(R.id.nameTv, R.id.tv_filter_company))
            assertTrue(ColorUtils.calculateContrast(first.findViewById<TextView>(id).currentTextColor, ground) > 3)
        // 射程描点: a row a point of the odds' changes with its win, draw and loss shares
        val range = texts(tab.page<RangePointPage>(1))
        assertTrue(range.toString(), range.any { it.matches(Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d")) } && range.any { it.endsWith("%") })
        // 轨迹测算: the summed counts of the three kinds of same-odds matches
        val sums = texts(tab.page<SumSamePage>(2))
        assertTrue(sums.toString(), sums.containsAll(listOf("总计", "五大", "同赛")) && sums.any { it.matches(Regex("\\d+")) })
    }

    @Test
    fun theLatestOddsRowsOpenTheirDistributionForTheMatchAndCompany() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val tab = openTab()
        BackendStandIn.idleUntil { tab.rows() == 3 }
        val rows = tab.page<SameInfoPage>(0).findViewById<RecyclerView>(R.id.rv_list)
        val names = (0 until rows.childCount).map { texts(rows.getChildAt(it)).firstOrNull() }
        val titles = listOf("即时指数所有场次分布", "即时指数五大联赛场次分布", "即时指数同赛事场次分布")
        listOf("总计", "五大", "同赛").forEachIndexed { type, name ->
            rows.getChildAt(names.lastIndexOf(name)).performClick()
            val intent = shadowOf(tab.requireActivity()).nextStartedActivity
            assertEquals(listOf(type, 1013, SameOddsFragment.companyId), listOf(intent.getIntExtra("MATCHINDEX_TYPE", -1),
                intent.getIntExtra("MATCHINDEX_ID", 0), intent.getStringExtra("MATCHINDEX_COMPANY")))
            val chg = Robolectric.buildActivity(SameChgActivity::class.java, intent).setup().get()
            BackendStandIn.idleUntil { chg.mBinding.recycler.adapter!!.itemCount > 1 }
            assertEquals(titles[type], chg.mBinding.titleBar.binding.tvTitle.text.toString())
        }
        // 初赔's rows open nothing
        rows.getChildAt(names.indexOf("总计")).performClick()
        assertNull(shadowOf(tab.requireActivity()).nextStartedActivity)
    }
}
