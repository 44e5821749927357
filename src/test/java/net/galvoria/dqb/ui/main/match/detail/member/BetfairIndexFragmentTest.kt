/*
 * Opens the 必发指数 member tab for match 1017 through MemberTabPages, first with a non-member phone
 * and then with BackendStandIn.MEMBER, and compares the two. The non-member gets indexErrInfo and
 * an empty BfIndexGroupAdapter with its empty layout shown. The member gets four sections, each
 * holding one child page in its tableTilte container. The RecyclerView is measured and laid out by
 * hand, so all sections bind and getViewByPosition can find their views.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.view.View
import android.widget.LinearLayout
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.adapter.BfIndexGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.index.BetfairIndexFragment
import net.galvoria.dqb.ui.main.match.detail.member.index.BetFaOddsFragment
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BetFaOddsAdapter
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexBankerProfitAndLossAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member tab 必发指数 of a match not yet started (1017), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BetfairIndexFragmentTest {

    private fun openIndexTab(phone: String): BetfairIndexFragment {
        BackendStandIn.signIn(phone)
        val fragment = MemberTabPages.open<BetfairIndexFragment>("1017", "必发指数")
        // Waits for either the ball info or an error, since a locked account gets only the error;
        // the extra idle lets the adapter take the result.
        BackendStandIn.idleUntil { fragment.mViewModel.indexBallInfo.value != null || fragment.mViewModel.indexErrInfo.value != null }
        BackendStandIn.idleFor(200)
        return fragment
    }

    @Test
    fun aNonMemberGetsTheEmptyViewAndTheMemberTheIndexSections() {
        val locked = openIndexTab("13800000000")
        assertNotNull(locked.mViewModel.indexErrInfo.value)
        val lockedList = locked.mBinding.recyclerView.adapter as BfIndexGroupAdapter
        assertEquals(0, lockedList.data.size)
        assertEquals(View.VISIBLE, lockedList.emptyLayout!!.visibility)

        val open = openIndexTab(BackendStandIn.MEMBER)
        assertNull(open.mViewModel.indexErrInfo.value)
        val list = open.mBinding.recyclerView.adapter as BfIndexGroupAdapter
        assertEquals(listOf("百家平均", "成交数据", "模拟专家流通", "买卖单汇总"), list.data.map { it.substringBefore("##") })
        // each section holds its page, filled from the payload
        val rv = open.mBinding.recyclerView
        // A 1080 by 20000 pixel layout is tall enough for every section to bind at once, so none
        // is skipped as off-screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        for (i in list.data.indices) {
            val container = list.getViewByPosition(i, net.galvoria.dqb.R.id.tableTilte) as LinearLayout
            assertTrue("section $i has its page", container.childCount == 1)
        }
        // 模拟专家流通: three results, the summary heading, three banker rows (plus the header view)
        val banker = (list.getViewByPosition(2, net.galvoria.dqb.R.id.tableTilte) as LinearLayout).getChildAt(0) as BiFaIndexBankerProfitAndLoss
        assertEquals(7, (banker.mBinding.recyclerView.adapter as BiFaIndexBankerProfitAndLossAdapter).data.size)
        // 买卖单汇总: the first of the four large-order pages holds a header and its orders
        BackendStandIn.idleFor(200)
        // The four large-order pages are child fragments of the index fragment, read after a
        // further idle so they have their views.
        val orders = open.childFragmentManager.fragments.filterIsInstance<BetFaOddsFragment>()
        assertEquals(4, orders.size)
        assertTrue((orders[0].mBinding.recyclerView.adapter as BetFaOddsAdapter).data.size > 1)
        // a page whose view is made again (detached and attached, as a pager does) still lists them
        val page = orders[0]
        rv.layout(0, 0, 1080, 20000)
        // commitNow runs each step at once: detach destroys the page's view and attach makes a new
        // one, so the adapter checked next belongs to the rebuilt view.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue((page.mBinding.recyclerView.adapter as BetFaOddsAdapter).data.size > 1)
    }
}
