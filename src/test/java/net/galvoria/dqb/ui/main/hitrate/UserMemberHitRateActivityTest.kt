/*
 * Checks UserMemberHitRateActivity, the hit-rate list that the VIPTYPE_TYPE extra selects, for
 * several model types. Each test signs in through BackendStandIn, builds the activity with open,
 * then waits for the row adapter or a view-model LiveData to fill. Rows are then compared with the
 * view model's list, and the league list with that list's c_tag. Member accounts get rows that
 * open MatchDetailActivity and UserDecisionProfileActivity. A non-member account gets rows with
 * is_vip 0 and a lock view that differs by type. The order cycle, the league filter and the
 * date-tab colours are all read against warningListLiveData for type 27.
 */
package net.galvoria.dqb.ui.main.hitrate

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import bean.UserHitListBaseBean
import bean.WariningAllBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SegmentTabLayout
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserMemberHitRateActivityTest {

    /**
     * Builds, sets up and shows a fresh activity for one model type; visible() gives the rows
     * laid-out views to click.
     */
    private fun open(type: String): UserMemberHitRateActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserMemberHitRateActivity::class.java)
            .putExtra("VIPTYPE_TYPE", type)
        return Robolectric.buildActivity(UserMemberHitRateActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aMemberSeesTheWarningModelsPastPredictionsWithTheirLeagues() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val activity = open("27")
        val rows = activity.findViewById<RecyclerView>(R.id.rv_hit_rate)
        BackendStandIn.idleUntil { (rows.adapter?.itemCount ?: 0) > 1 }
        assertEquals("走势警示", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // warningListLiveData's list and the adapter must hold the same number of items, so no row
        // is added or dropped on the way to the screen.
        val list = activity.mViewModel.warningListLiveData.value!!
        assertTrue(list.getList().isNotEmpty())
        assertEquals(list.getList().size, rows.adapter!!.itemCount)
        // The !! fails the test if position 0 has no view holder yet.
        rows.reachable().findViewHolderForAdapterPosition(0)!!.itemView.reachable()
        // each past match is a hit or a miss
        assertTrue(list.getList().all { it.isRight == 0 || it.isRight == 1 })
        val leagues = activity.findViewById<RecyclerView>(R.id.rv_league).reachable().adapter!!
        assertEquals(list.getC_tag().size, leagues.itemCount)
        assertTrue(leagues.itemCount > 0)

        // A league left out on the filter screen is left out of the list when the filter posts.
        val left = list.getList().first().getLeague_id()!!
        // The filter is both saved under FILTERWARNING and posted on filterLiveData, as the filter
        // screen leaves them; the expected count comes from the unfiltered list, e.g. 10 rows with
        // 3 in the left-out league must settle at 7.
        CacheManager.saveOtherFilterData("FILTERWARNING", listOf(left))
        App.appViewModel.filterLiveData.value = listOf(left)
        val kept = list.getList().count { it.getLeague_id() != left }
        BackendStandIn.idleUntil { rows.adapter!!.itemCount == kept }
        assertEquals(kept, rows.adapter!!.itemCount)
    }

    @Test
    fun theSameOddsModelsRowsCarryTheirHitAndTheSameOddsDataOfTheDecisionList() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val activity = open("23")
        // Type 23 fills sameOddsListLiveData rather than the warning list, so the wait is on that
        // LiveData.
        BackendStandIn.idleUntil { activity.mViewModel.sameOddsListLiveData.value != null }
        val list = activity.mViewModel.sameOddsListLiveData.value!!
        assertEquals(list.getList().size, activity.findViewById<RecyclerView>(R.id.rv_hit_rate).adapter!!.itemCount)
        // Every row of a member's same-odds list must carry a non-empty rightPer, is_vip 1 and a
        // sameOddsInfo.
        assertTrue(list.getList().all { it.rightPer.isNotEmpty() && it.is_vip == 1 && it.sameOddsInfo != null })
        assertEquals(list.getC_tag().size, activity.findViewById<RecyclerView>(R.id.rv_league).adapter!!.itemCount)
    }

    @Test
    fun sixDateTabsEndOnTodayStartOnYesterdayAndTheOrderCyclesNoneDescAsc() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val activity = open("27")
        val tabs = activity.findViewById<SegmentTabLayout>(R.id.tab_layout)
        // With six tabs, 今天 sits at index 5 and the selected tab at 4, the date before today.
        assertEquals(6, tabs.tabCount)
        assertEquals("今天", tabs.getTitleView(5).text.toString())
        assertEquals(4, tabs.currentTab)

        val order = activity.findViewById<TextView>(R.id.tv_order)
        val icons = mutableListOf<Int>()
        // Each click on ll_order must replace the LiveData value (compared by reference with !==)
        // before the end drawable is recorded; from the starting state, three clicks give desc,
        // asc, none.
        repeat(3) {
            val before = activity.mViewModel.warningListLiveData.value
            activity.findViewById<android.view.View>(R.id.ll_order).performClick()
            BackendStandIn.idleUntil { activity.mViewModel.warningListLiveData.value !== before }
            // compoundDrawables[2] is the right-hand drawable; createdFromResId names the resource
            // it was loaded from.
            icons += shadowOf(order.compoundDrawables[2]).createdFromResId
        }
        assertEquals(listOf(R.drawable.order_desc, R.drawable.order_asc, R.drawable.order_none), icons)
        // descending order puts the best hit rate first
        activity.findViewById<android.view.View>(R.id.ll_order).performClick()
        BackendStandIn.idleUntil { activity.mViewModel.warningListLiveData.value?.getList()?.let { l ->
            l.zipWithNext().all { (a, b) -> a.rightPer.toInt() >= b.rightPer.toInt() } } == true }
        val desc = activity.mViewModel.warningListLiveData.value!!.getList().map { it.rightPer.toInt() }
        assertEquals(desc.sortedDescending(), desc)
        // An empty list would pass the sort check trivially, so at least one item is required.
        assertNotEquals(0, desc.size)

        // the dates not chosen read on the header's colour
        val header = (activity.mBinding.rootLayout.background as ColorDrawable).color
        (0 until tabs.tabCount).filter { it != tabs.currentTab }.forEach {
            assertTrue(tabs.getTitleView(it).text.toString(), ColorUtils.calculateContrast(tabs.getTitleView(it).currentTextColor, header) >= 3)
        }
    }

    @Test
    fun aMembersRowOpensItsMatchAndTheListsModelProfileFromEveryList() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        // Five types run in one test; each open builds a new activity, and every
        // nextStartedActivity is read straight after its click so the intents stay paired.
        for (type in listOf("23", "27", "30", "32", "33")) {
            val activity = open(type)
            val rows = activity.findViewById<RecyclerView>(R.id.rv_hit_rate)
            BackendStandIn.idleUntil { (rows.adapter as BaseQuickAdapter<*, *>?)?.data?.isNotEmpty() == true }
            val row = rows.reachable().findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<View>(R.id.tv_match_view).reachable().performClick()
            val match = shadowOf(activity).nextStartedActivity
            assertEquals(MatchDetailActivity::class.java.name, match.component!!.className)
            val first = (rows.adapter as BaseQuickAdapter<*, *>).data[0] as UserHitListBaseBean
            // The type is the assertion message, so a failure names its list; matchId must equal
            // the first data item's getId(), and from "4" is one of the values
            // MatchDetailActivityTest expects to open on tab 2.
            assertEquals(type, first.getId(), match.getStringExtra("matchId"))
            assertEquals("4", match.getStringExtra("from"))
            row.findViewById<View>(R.id.tv_decision_profile).reachable().performClick()
            val profile = shadowOf(activity).nextStartedActivity
            assertEquals(UserDecisionProfileActivity::class.java.name, profile.component!!.className)
            assertEquals(type, profile.getStringExtra("type"))
        }
    }

    @Test
    fun aNonMemberSeesEachModelsRowsLocked() {
        BackendStandIn.signIn("13800000000")
        // The lock view differs by type, with 27, 32 and 33 sharing vipIcon; type 31 is only
        // checked here, not in the member test.
        val locks = mapOf("23" to R.id.article_md_item_remark_vip, "27" to R.id.vipIcon, "30" to R.id.tv_vip_1,
            "31" to R.id.vip_lay, "32" to R.id.vipIcon, "33" to R.id.vipIcon)
        for ((type, lock) in locks) {
            val rows = open(type).findViewById<RecyclerView>(R.id.rv_hit_rate)
            BackendStandIn.idleUntil { (rows.adapter as BaseQuickAdapter<*, *>?)?.data?.isNotEmpty() == true }
            // Every item, not just the first, must have is_vip 0 for this account.
            assertTrue(type, (rows.adapter as BaseQuickAdapter<*, *>).data.all { (it as UserHitListBaseBean).is_vip == 0 })
            rows.reachable().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(lock).reachable()
        }
        // No toast with this text may have appeared during any of the six opens.
        assertFalse(ShadowToast.showedToast("member-only data"))
    }
}
