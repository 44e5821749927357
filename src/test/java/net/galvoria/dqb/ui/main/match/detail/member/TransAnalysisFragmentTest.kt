package net.galvoria.dqb.ui.main.match.detail.member

import android.view.View
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.adapter.TransGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransAnalysisFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member tab 交易分析 of a match not yet started (1017), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TransAnalysisFragmentTest {

    private fun openTradeTab(phone: String): TransAnalysisFragment {
        BackendStandIn.signIn(phone)
        val fragment = MemberTabPages.open<TransAnalysisFragment>("1017", "交易分析")
        BackendStandIn.idleUntil { fragment.mViewModel.tradeBallInfo.value != null || fragment.mViewModel.tradeErrInfo.value != null }
        BackendStandIn.idleFor(200)
        return fragment
    }

    @Test
    fun aNonMemberGetsTheEmptyViewAndTheMemberTheSupportGroups() {
        val locked = openTradeTab("13800000000")
        assertNotNull(locked.mViewModel.tradeErrInfo.value)
        val lockedList = locked.mBinding.recyclerView.adapter as TransGroupAdapter
        assertEquals(0, lockedList.data.size)
        assertEquals(View.VISIBLE, lockedList.emptyLayout!!.visibility)

        val open = openTradeTab(BackendStandIn.MEMBER)
        assertNull(open.mViewModel.tradeErrInfo.value)
        // 官网支持度分析 and 官网让球支持度分析, each with its update time
        val rows = (open.mBinding.recyclerView.adapter as TransGroupAdapter).data
        assertEquals(listOf("官网支持度分析", "官网让球支持度分析"), rows.map { it.substringBefore("##") })
        assertEquals(3, rows[0].split("##").size)
    }
}
