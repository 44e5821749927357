/*
 * Exercises the main screen's decision tab on a w411dp-h891dp screen: its hot matches, its six
 * model pages, and where a row's links lead for a member, a signed-in non-member and a signed-out
 * user. openDecisionTab opens MainActivity, clicks nav_decision and returns the DecisionFragment's
 * view. listedPage then switches that fragment's ViewPager2 and waits until the page's
 * recycler_view has data. The tests that read model data compare the first row of a member page
 * with the answer DataRepository gives for the same match's member tab. Each test sets the user
 * through BackendStandIn or UserManager before opening the tab.
 */
package net.galvoria.dqb.ui.main.decision

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.match3.MatchListResponse
import app.match4.MatchResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import match.MatchPage
import match.OddsMatchPage
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.base.titlesWhole
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.MainActivity
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.hitrate.UserMemberHitRateActivity
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.member.UserMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import profitlist.ProfitListBean
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DecisionFragmentTest {

    private fun openDecisionTab(): Pair<MainActivity, View> {
        // visible() attaches the window, so views get laid out and clicks reach them.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.findViewById<View>(R.id.nav_decision).performClick()
        // The 200 ms idle lets the tab's fragment be added before its view is read.
        BackendStandIn.idleFor(200)
        return activity to activity.decision().requireView()
    }

    /**
     * The fragment is found by the tag DecisionFragment; the cast throws if no fragment has that
     * tag.
     */
    private fun MainActivity.decision() = supportFragmentManager.findFragmentByTag("DecisionFragment") as DecisionFragment

    /** Shows the decision page [index] of the tab [view] and returns the page's view once its list is loaded. */
    private fun listedPage(activity: MainActivity, view: View, index: Int): View {
        view.findViewById<ViewPager2>(R.id.view_pager).currentItem = index
        val pages = activity.decision().childFragmentManager
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default
        // is the position, so page 2 is "f2".
        val page = { pages.findFragmentByTag("f$index")?.view }
        // The cast allows a null adapter, so the wait also covers a page whose list has no adapter
        // yet.
        BackendStandIn.idleUntil { (page()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as BaseQuickAdapter<*, *>?)?.data?.isNotEmpty() == true }
        return page()!!
    }

    /** Shows the member decision page [index]: the screen and the page's view, once its list is loaded. */
    private fun memberPage(index: Int): Pair<MainActivity, View> {
        // The member is signed in before the tab opens.
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val (activity, view) = openDecisionTab()
        return activity to listedPage(activity, view, index)
    }

    /** The first row of the member decision page [index]'s list. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> firstRow(index: Int): T =
        (memberPage(index).second.findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<*, *>).data[0] as T

    /** A member tab's answer for a match, and a value in it by keys and list indexes. */
    private fun tab(call: suspend (String) -> Any?) = runBlocking { call(CacheManager.lastSign) }
    /**
     * This walks nested maps and lists: for {list: [{content: x}]}, at("list", 0, "content") takes
     * key list, then index 0, then key content, giving x. A missing key yields null only at the
     * last step, and a null or wrong kind earlier throws.
     */
    private fun Any?.at(vararg path: Any): Any? = path.fold(this) { v, k -> if (k is Int) (v as List<*>)[k] else (v as Map<*, *>)[k] }

    // Each list row carries its match's model as the match's member tab has it.

    @Test
    fun theSameOddsRowsCarryTheirMatchsSameOdds() {
        // Page 1's rows are OddsMatchPage items; the row's id, parsed as an Int, asks for the same
        // match's member tab, with CacheManager.lastSign passed in by tab.
        val row = firstRow<OddsMatchPage.OddsMatchItem>(1)
        val tab = tab { DataRepository.getFootballVipSameOdds(it, row.id!!.toInt(), "").data }
        // The tab is read as raw nested maps by key, while the row is read through typed fields.
        assertEquals(tab.at("sumSame", "total", "homeWin"), row.sameOddsInfo!!.sumSame!!.total!!.homeWin)
    }

    @Test
    fun theDiscreteRowsCarryTheirMatchsDiscreteIndex() {
        // Page 2's rows are MatchPage items.
        val row = firstRow<MatchPage.MatchItem>(2)
        val tab = tab { DataRepository.getFootballVipDiscrete(it, row.id!!.toInt(), "").data }
        assertEquals(tab.at("avgHomeWin"), row.discrete!!.avgHomeWin)
    }

    /** The first row of the trend page (趋势动向), laid out for the member. */
    private fun trendRow(): Pair<MainActivity, View> {
        val (activity, page) = memberPage(2)
        // This is page 2's first row view; the !! throws if no holder is bound at position 0.
        return activity to page.findViewById<RecyclerView>(R.id.recycler_view).reachable().findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aTrendRowLaysTheMembersModelDataAtTheRowsWidth() {
        val (_, row) = trendRow()
        val sections = row.findViewById<RecyclerView>(R.id.rev_discreate).reachable()
        // The nested section list must span the row's full width.
        assertEquals(row.width, sections.width)
        // Section titles are the text before "##".
        assertEquals(listOf("离散指数", "趋势分析"), (sections.adapter as BaseQuickAdapter<*, *>).data.map { (it as String).substringBefore("##") })
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aTrendRowBoundAgainToAMatchWithNoModelDataShowsNoSections() {
        val (_, row) = trendRow()
        // The row's parent is the page's list itself.
        val list = row.parent as RecyclerView
        (list.adapter as BaseQuickAdapter<MatchPage.MatchItem, *>).data[0].discrete = null
        // as when the row's view is recycled for such a match
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(list.getChildViewHolder(row), 0)
        // Binding the same holder again after discrete is set to null must leave the nested list
        // with no data rather than the sections from the first bind.
        assertEquals(0, (row.findViewById<RecyclerView>(R.id.rev_discreate).adapter as BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun aTrendRowsModelIconOpensProfile22SignedInAndLoginSignedOut() {
        val (activity, row) = trendRow()
        // Signed in as MEMBER, the icon starts UserDecisionProfileActivity with type 22.
        row.findViewById<View>(R.id.ivVipView).reachable().performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserDecisionProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("22", profile.getStringExtra("type"))
        // The row is not rebound after logout, so the same view must now open LoginActivity.
        UserManager.logout()
        row.findViewById<View>(R.id.ivVipView).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * NATIVE graphics mode makes this test measure and draw views with native graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachModelPageShowsItsDateTabsWhole() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val (activity, view) = openDecisionTab()
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        val pages = activity.decision().childFragmentManager
        // The loop covers every page the pager adapter reports, not a fixed six.
        for (index in 0 until pager.adapter!!.itemCount) {
            pager.currentItem = index
            // The 300 ms idle gives each page's fragment time to be created before it is found by
            // tag.
            BackendStandIn.idleFor(300)
            // single() requires exactly one TabLayout in the page's view.
            val dates = MatchPages.views(pages.findFragmentByTag("f$index")!!.requireView(), TabLayout::class.java).single()
            // Each page must have seven date tabs.
            assertEquals(7, dates.reachable().titlesWhole().tabCount)
        }
    }

    @Test
    fun theBetFaRowsCarryTheirMatchsBetfairIndex() {
        // Page 3's rows are ProfitListBean.HitRateMatchItem; the BetFa call takes no third
        // argument.
        val row = firstRow<ProfitListBean.HitRateMatchItem>(3)
        val tab = tab { DataRepository.getFootballVipBetFa(it, row.id!!.toInt()).data }
        assertEquals(tab.at("hundredAvg"), row.bet_fa!!.hundredAvg)
    }

    @Test
    fun theTradeRowsCarryTheirMatchsOddsAndSupport() {
        val row = firstRow<MatchListResponse.MatchItem>(4)
        val tab = tab { DataRepository.getFootballVipTrade(it, row.id!!.toInt()).data }
        // The tab nests the value under Win then win, while the row keeps it under
        // trade.win.dev.win.
        assertEquals(tab.at("Win", "win", "odds"), row.trade!!.win.dev.win.odds)
        // The row keeps support without the percent sign the tab's value has, so a row value of 45
        // must match the tab's "45%".
        assertEquals(tab.at("Win", "win", "support"), row.trade!!.win.dev.win.support + "%")
    }

    @Test
    fun theFeatureRowsCarryTheirMatchsFeatures() {
        val row = firstRow<MatchResponse.MatchItem>(5)
        val tab = tab { DataRepository.getFootballVipFeature(it, row.id!!.toInt()).data }
        // Only the first feature's content is compared.
        assertEquals(tab.at("list", 0, "content"), row.feature!!.list[0].content)
    }

    @Test
    fun theDecisionTabShowsHotMatchesTheSixModelPagesAndAModelsHitRate() {
        // This is a plain sign-in, not MEMBER.
        BackendStandIn.signIn()
        val (activity, view) = openDecisionTab()
        val hot = view.findViewById<RecyclerView>(R.id.hot_match_recycler_view)
        // Hot matches load apart from the pages, so the test waits until at least one is listed.
        BackendStandIn.idleUntil { (hot.adapter?.itemCount ?: 0) > 0 }
        hot.findViewHolderForAdapterPosition(0)!!.itemView.reachable().findViewById<View>(R.id.tv_match_time).reachable()
        view.findViewById<View>(R.id.tab_layout).reachable()
        // The pager must hold exactly six model pages.
        assertEquals(6, view.findViewById<ViewPager2>(R.id.view_pager).reachable().adapter!!.itemCount)

        // a hot match's 预约 button (in the row's mcl_more) follows the match
        val match = (hot.adapter as HomePageMatchAdapter).getItem(0)
        // The wait below polls that same item object until is_attach is 1.
        hot.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcl_more).reachable().performClick()
        BackendStandIn.idleUntil { match.is_attach == 1 }
        // The holder is looked up again, so the check reads the row as it is after the change.
        val row = hot.findViewHolderForAdapterPosition(0)!!.itemView
        // 已预约 is the button's text once the match is followed.
        assertEquals("已预约", row.findViewById<TextView>(R.id.bt_appointment).text.toString())

        // profile27_view must start UserMemberHitRateActivity with VIPTYPE_TYPE 27.
        view.findViewById<View>(R.id.profile27_view).reachable().performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UserMemberHitRateActivity::class.java.name, started.component!!.className)
        assertEquals("27", started.getStringExtra("VIPTYPE_TYPE"))
    }

    @Test
    fun theMemberButtonSendsASignedOutUserToLoginAndASignedInOneToTheMemberScreen() {
        // start and then logout, so the tab opens signed out.
        BackendStandIn.start()
        UserManager.logout()
        val (activity, view) = openDecisionTab()
        view.findViewById<View>(R.id.member_view).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The user signs in while the screen stays open, and the same button must now start
        // UserMemberActivity.
        BackendStandIn.signIn()
        view.findViewById<View>(R.id.member_view).performClick()
        assertEquals(UserMemberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the sign-in's renewal dialog comes up in this test, not in the next one's set-up
        BackendStandIn.idleFor(500)
    }

    /** Each page's lock on a locked row, the link that opens its model, and that model's type (超级身价 .. 赛事特征). */
    private val locks = listOf(Triple(R.id.item_status, R.id.ll, "21"), Triple(R.id.item_status, R.id.item_profit_statistics, "23"),
        Triple(R.id.item_label_vip, R.id.ivVipView, "22"), Triple(R.id.item_label_vip, R.id.btn_enter_btn, "28"),
        Triple(R.id.layContent, R.id.tvOpen, "25"), Triple(R.id.ivAdvanced, R.id.ivAdvanced, "31"))

    /** Each of the six pages lists the day's rows, each locked, and its first row's link starts what [opens] names. */
    private fun eachPageListsItsRowsLocked(opens: (type: String) -> String) {
        val (activity, view) = openDecisionTab()
        // The index into locks is also the page index, so locks must follow the pager's order: the
        // entry of type 21 belongs to page 0, and so on.
        locks.forEachIndexed { index, (lock, link, type) ->
            val rows = listedPage(activity, view, index).findViewById<RecyclerView>(R.id.recycler_view).reachable()
            // Every bound row that has the lock view must show it, and rows without that view are
            // skipped; the type is the assertion message, naming the failing page.
            for (i in 0 until rows.childCount) rows.getChildAt(i).findViewById<View>(lock)?.let { assertEquals(type, View.VISIBLE, it.visibility) }
            // The first row must itself have the lock and the link.
            val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<View>(lock).reachable()
            row.findViewById<View>(link).reachable().performClick()
            val started = shadowOf(activity).nextStartedActivity
            // The class name is joined with " " and the type extra when there is one, so
            // LoginActivity compares by bare name and the profile screen by its name plus, say, "
            // 23".
            assertEquals(opens(type), started.component!!.className + (started.getStringExtra("type")?.let { " $it" } ?: ""))
        }
        // No page may have shown a toast reading member-only data.
        assertFalse(ShadowToast.showedToast("member-only data"))
    }

    @Test
    fun signedOutEachModelPageListsLockedRowsWhoseLinkOpensLogin() {
        BackendStandIn.start()
        UserManager.logout()
        // Signed out, every page's link must open LoginActivity with no type extra.
        eachPageListsItsRowsLocked { LoginActivity::class.java.name }
    }

    @Test
    fun aNonMembersModelPagesListLockedRowsWhoseLinkOpensTheModelsProfile() {
        // Signed in under this number rather than as MEMBER, each link must open
        // UserDecisionProfileActivity with its page's type.
        BackendStandIn.signIn("13800000000")
        eachPageListsItsRowsLocked { "${UserDecisionProfileActivity::class.java.name} $it" }
    }
}
