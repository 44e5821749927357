/*
 * Checks that a signed-in member who opens the 离散指数 tab of match 1017 finds a 趋势分析 row. That row's
 * DiscreteAnalysis page must list six analyses in a fixed order and show a model-accuracy line.
 * The test signs in, opens the tab through MemberTabPages and waits for discreteInfo. It then lays
 * the list out so every row is bound, and reads the nested TeamValueAdapter data.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.view.View
import android.widget.LinearLayout
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.adapter.DiscreateGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteAnalysis
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteModelFragment
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 趋势分析 section of the member tab 离散指数 (match 1017), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscreteAnalysisTest {

    @Test
    fun theMemberSeesThePickAndTheSixAnalyses() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val fragment = MemberTabPages.open<DiscreteModelFragment>("1017", "离散指数")
        // The list can only fill once discreteInfo holds a value; the extra 200 ms lets the work
        // queued after it run before the adapter is read.
        BackendStandIn.idleUntil { fragment.mViewModel.discreteInfo.value != null }
        BackendStandIn.idleFor(200)
        val list = fragment.mBinding.recyclerView.adapter as DiscreateGroupAdapter
        // Rows are strings that start with a section title followed by ##; if no 趋势分析 row exists,
        // indexOfFirst yields -1 and the view lookup below fails.
        val row = list.data.indexOfFirst { it.startsWith("趋势分析##") }
        val rv = fragment.mBinding.recyclerView
        // Measuring exactly 1080 by 20000 pixels gives the RecyclerView room to bind every row at
        // once, so getViewByPosition can find the row's datafl view without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        BackendStandIn.idleFor(100)
        val page = (list.getViewByPosition(row, R.id.datafl) as LinearLayout).getChildAt(0) as DiscreteAnalysis
        val rows = (page.mBinding.recyclerView.adapter as TeamValueAdapter).data
        assertEquals(listOf("变幅分析", "均值分析", "变量分析", "初离分析", "即离分析", "聚合分析"),
            rows.map { (it.`object` as net.galvoria.dqb.ui.main.match.detail.member.value.TeamDataBean).name })
        assertEquals(View.VISIBLE, page.mBinding.tvRate.visibility)
        assert(page.mBinding.tvRate.text.startsWith("模型准确率："))
    }
}
