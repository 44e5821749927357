/*
 * Runs five member tabs of match 1013, first signed in as a non-member and then as a member. For
 * each tab it checks which content view is shown and how many sections the tab's list holds.
 * openTab opens a tab by title through MemberTabPages and waits 300 ms; rows() reads the
 * BaseQuickAdapter data size, and shown() checks a view's visibility. Two further tests cover a
 * TeamCommonFragment whose view is rebuilt while keeping its adapter, and the 同奖分析 tab showing
 * either a VIP prompt or a LotteryCompetPage.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.ui.main.match.detail.member.lotterycompet.LotteryCompetFragment
import net.galvoria.dqb.ui.main.match.detail.member.lotterycompet.LotteryCompetPage
import net.galvoria.dqb.ui.main.match.detail.member.value.common.TeamCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member tabs of a football match against the backend stand-in: locked for a non-member, data for a member. */
@RunWith(RobolectricTestRunner::class)
class MemberTabsBTest {

    /** Opens match 1013 (not started) on the tab titled [title]. */
    private fun openTab(title: String): Fragment =
        MemberTabPages.open<Fragment>("1013", title).also { BackendStandIn.idleFor(300) }

    /** The sections the tab's list holds (its empty view aside). */
    private fun Fragment.rows() = (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * Looks the id up inside the tab's own root view, so the view read belongs to that tab's page.
     */
    private fun Fragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    /** The member tabs of this part, each with the view that holds its data. */
    private val tabs = listOf("赛事特征", "假球预警", "静态预测", "极限反弹").map { it to R.id.swipe_refresh_layout } +
        ("价值分析" to R.id.refresh_layout)

    @Test
    fun aNonMemberSeesEachTabLocked() {
        // 极限反弹 is of the higher tier (3001), the others member data (3000).
        BackendStandIn.signIn("13800000000")
        // Each pass builds a new MatchDetailActivity through MemberTabPages, so one tab's state
        // does not carry into the next.
        for ((title, content) in tabs) {
            val tab = openTab(title)
            // A fixed wait, since nothing is meant to appear for a non-member and so there is no
            // condition to wait on.
            BackendStandIn.idleFor(500)
            assertFalse(title, tab.shown(content))
            // The title is passed as the assertion message, so a failure names the tab.
            assertEquals(title, 0, tab.rows())
        }
    }

    @Test
    fun aMemberSeesTheDataOfEachTab() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        for ((title, content) in tabs) {
            val tab = openTab(title)
            // Waits for the data to arrive first, since the content view may only turn visible
            // once it has.
            BackendStandIn.idleUntil { tab.rows() > 0 }
            assertTrue(title, tab.shown(content))
            assertTrue(title, tab.rows() > 0)
            (tab.requireView().findViewById<View>(content) as? SwipeRefreshLayout)?.let { assertFalse(title, it.isRefreshing) }
            // reachable() is applied to the list and then to its first row; getChildAt(0) returns
            // null if no row has been laid out.
            tab.requireView().findViewById<RecyclerView>(R.id.recycler_view).reachable().getChildAt(0).reachable()
        }
    }

    @Test
    fun aTeamValueListWhoseViewIsMadeAgainKeepsItsRows() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val tab = openTab("价值分析")
        // A lambda, so each call reads the current child fragments; only those with a view are
        // kept, because a detached page has none.
        val pages = { tab.childFragmentManager.fragments.filterIsInstance<TeamCommonFragment>().filter { it.view != null } }
        BackendStandIn.idleUntil { pages().isNotEmpty() }
        val page = pages().first()
        val adapter = page.mBinding.b.adapter
        // Detaching and then attaching with commitNow destroys and recreates the page's view at
        // once. The adapter captured before must then be set on the new binding's list b.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        // The null check keeps the assertion from passing when both adapters are null.
        assertTrue(adapter != null && page.mBinding.b.adapter === adapter)
    }

    @Test
    fun theLotteryCompareSectionShowsThePromptToANonMemberAndItsPageToAMember() {
        BackendStandIn.signIn("13800000000")
        // Declared var because the tab is reopened after the sign-in changes below.
        var tab = openTab("同奖分析") as LotteryCompetFragment
        BackendStandIn.idleUntil { tab.mBinding.layoutVip.root.visibility == View.VISIBLE }
        assertFalse(tab.shown(R.id.swipe_refresh))
        // No page is added to contentLayout while the VIP prompt shows.
        assertEquals(0, tab.mBinding.contentLayout.childCount)

        BackendStandIn.signIn(BackendStandIn.MEMBER)
        tab = openTab("同奖分析") as LotteryCompetFragment
        BackendStandIn.idleUntil { tab.mBinding.contentLayout.childCount > 0 }
        assertTrue(tab.mBinding.contentLayout.getChildAt(0) is LotteryCompetPage)
        assertFalse(tab.mBinding.layoutVip.root.visibility == View.VISIBLE)
        // The section page's title is read from tvTitle inside the tab's own view.
        assertEquals("同奖分析", tab.requireView().findViewById<TextView>(R.id.tvTitle).text)
        // A pull to refresh shows the section once, not twice.
        tab.onRefresh()
        BackendStandIn.idleFor(500)
        // Counting only LotteryCompetPage children catches a refresh that adds a second page
        // without removing the first.
        assertEquals(1, tab.mBinding.contentLayout.children.count { it is LotteryCompetPage })
    }
}
