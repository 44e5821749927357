/*
 * Drives the basketball live list into a match's detail screen and checks two of its tabs. The
 * test clears the live page's league filter and opens the basketball pages through BasketPages. It
 * picks the first row whose match has a positive match_state, lays the list out so that row has a
 * view holder, and clicks it. The Intent recorded as started then builds
 * MatchBasketBallDetailActivity. The live tab's and team tab's lists fill in later, so each check
 * first waits with BackendStandIn.idleUntil and only then reads the adapter data.
 */
package net.galvoria.dqb.ui.main.basketball.detail

import android.view.View
import db.TeamBaseInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.detail.team.TeamBasketBaseInfoFragment
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment
import net.galvoria.dqb.ui.main.basketball.match.BasketPages
import net.galvoria.dqb.ui.main.basketball.match.all.AllBasketBallFragment
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.utils.DataCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchBasketBallDetailTabsTest {

    /**
     * Takes the first RecyclerView that MatchPages.views finds under the given view and casts its
     * adapter, so the first list found must use a BaseQuickAdapter or the cast throws.
     */
    private fun list(view: View) = MatchPages.views(view, RecyclerView::class.java).first().adapter as BaseQuickAdapter<*, *>

    @Test
    fun aLiveMatchOpenedFromTheListShowsItsLiveSectionsAndTheHomeTeamsFacts() {
        // Resetting the FILTERBASKETBALLMATCH filter and saving empty home filter data leaves no
        // league out of the live list; the arguments 0 and 2 are passed as they stand.
        CacheManager.resetFilter("FILTERBASKETBALLMATCH")
        CacheManager.saveHomeFilterData(0, emptyList(), 2)
        val activity = BasketPages.open()
        val all = BasketPages.page<AllBasketBallFragment>(activity, 0)
        val live = MatchPages.views(all.requireView(), RecyclerView::class.java).first()
        val rows = (live.adapter as BaseQuickAdapter<*, *>).data
        // The elvis binds tighter than the comparison, so rows whose object is not a
        // BasketBallCellInfo count as state 0; if no row qualifies, indexOfFirst gives -1 and
        // rows[-1] on the next line throws.
        val position = rows.indexOfFirst { ((it as LiveBattleSectionEntity).`object` as? BasketBallCellInfo)?.match_state?.toInt() ?: 0 > 0 }
        val match = (rows[position] as LiveBattleSectionEntity).`object` as BasketBallCellInfo
        // Measuring and laying out at 1080 by 8000 px binds rows, so
        // findViewHolderForAdapterPosition can return the chosen row instead of null.
        live.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        live.layout(0, 0, 1080, 8000)
        // The data index plus headerLayoutCount gives the adapter position: with one header, data
        // row 3 sits at adapter position 4.
        live.findViewHolderForAdapterPosition(position + (live.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView.performClick()
        // The Intent the click started is reused below, so the detail screen gets the same extras.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MatchBasketBallDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(MatchBasketBallDetailActivity::class.java, intent).setup().get()
        val fm = detail.supportFragmentManager
        // The live tab: score, technical stats and the personal highs, in that order.
        BackendStandIn.idleUntil { fm.fragments.filterIsInstance<MatchBasketBallLiveFragment>().any { it.view != null && list(it.requireView()).itemCount > 0 } }
        val sections = list(fm.fragments.filterIsInstance<MatchBasketBallLiveFragment>().first().requireView()).data
        // The section strings may carry a suffix after "##"; substringBefore keeps the title, and
        // a string with no "##" comes back whole.
        assertEquals(listOf("实时比分", "技术统计", "个人最高"), sections.map { (it as String).substringBefore("##") })

        // The team tab: the home team's facts.
        detail.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        // Setting currentItem only starts the page switch, so the wait covers both creating the
        // team fragment and loading its list.
        BackendStandIn.idleUntil { fm.fragments.filterIsInstance<TeamBasketBaseInfoFragment>().any { it.view != null && list(it.requireView()).itemCount > 0 } }
        val team = list(fm.fragments.filterIsInstance<TeamBasketBaseInfoFragment>().first().requireView())
        // Eleven key/value rows are expected, the first keyed 国语名.
        assertEquals(11, team.itemCount)
        val first = team.data.first() as TeamBaseInfo.KeyValueItem
        assertEquals("国语名", first.name)
        // The value must equal the home team's name_cn in DataCache; the !! throws if DataCache
        // holds no team under home_id.
        assertEquals(DataCache.instance.getTeam(match.home_id)!!.name_cn, first.value)
    }
}
