/*
 * Checks MatchDetailActivity built from the Intent that MatchDetailActivity.launch starts on a
 * bare host activity. It covers the header, the live and analysis tabs, the start tab chosen by
 * from, and how the tab titles are laid out. open clears LiveDetailManager's liveDetailBean first,
 * then waits until it is set again, so each screen is returned only after its detail has loaded.
 * resumed waits for a fragment of the given type to resume before returning it. The all extension
 * collects views of a type, the view itself included, across the whole subtree; the checks use it
 * to reach lists nested inside rows.
 */
package net.galvoria.dqb.ui.main.match.detail

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.titlesWhole
import net.galvoria.dqb.ui.main.match.detail.analysis.AnalysisFragment
import net.galvoria.dqb.ui.main.match.detail.analysis.NextThreeMatchs
import net.galvoria.dqb.ui.main.match.detail.live.LiveMilestone
import net.galvoria.dqb.ui.main.match.detail.live.MatchLiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The football match detail: header, live and analysis tabs, and the tab `from` opens on.
 *  1001 (北城联 - 雪松竞技, 2-1) finished two days ago in the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailActivityTest {

    /** Opens the screen through MatchDetailActivity.launch, as the lists do, once the header is in. */
    private fun open(matchId: String, from: String = ""): MatchDetailActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Clearing the bean before launching keeps the wait at the end of open from ending on a
        // detail left by an earlier screen.
        LiveDetailManager.newInstance().liveDetailBean = null
        MatchDetailActivity.launch(host, matchId, from)
        // The Intent comes from launch itself, so its extras are the ones the lists pass.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup().visible().get()
        BackendStandIn.idleUntil { LiveDetailManager.newInstance().liveDetailBean != null }
        return activity
    }

    private inline fun <reified F> MatchDetailActivity.resumed(): F {
        BackendStandIn.idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        // single() fails if more than one fragment of that type is present.
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    @Test
    fun theHeaderShowsTheMatchAndFollowsIt() {
        BackendStandIn.signUpNewPhone()
        val activity = open("1001")
        val b = activity.mBinding
        assertEquals("北城联", b.tvHomeName.text.toString())
        assertEquals("雪松竞技", b.tvAwayName.text.toString())
        assertEquals("2-1", b.tvScore.text.toString())
        assertEquals("完场", b.tvState.text.toString())
        // The time must read as two-digit groups: two digits, a dash, two digits, a space, then
        // two digits, a colon and two digits.
        assertTrue(b.tvTime.text.matches(Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        assertFalse(b.ivCollect.isChecked)

        b.ivCollect.performClick()
        BackendStandIn.idleUntil { b.ivCollect.isChecked }
        assertTrue(b.ivCollect.isChecked)
        // the stand-in keeps the follow: the screen opened again shows it
        assertTrue(open("1001").mBinding.ivCollect.isChecked)

        // A second press unfollows, and a fresh open must then show the box unchecked.
        b.ivCollect.performClick()
        BackendStandIn.idleUntil { !b.ivCollect.isChecked }
        assertFalse(open("1001").mBinding.ivCollect.isChecked)
    }

    @Test
    fun theLiveTabShowsTheEventsAndStatistics() {
        BackendStandIn.signIn()
        val activity = open("1001")
        val live = activity.resumed<MatchLiveFragment>()
        // At least four section rows must be in; each title is the part of its item before "##".
        BackendStandIn.idleUntil { (live.mBinding.recyclerView.adapter?.itemCount ?: 0) >= 4 }
        val rows = live.mBinding.recyclerView
        @Suppress("UNCHECKED_CAST")
        val titles = (rows.adapter as BaseQuickAdapter<String, *>).data.map { it.substringBefore("##") }
        assertEquals(listOf("比赛进程", "重要事件", "比赛数据统计", "阵容"), titles)

        BackendStandIn.idleUntil { rows.all(LiveMilestone::class.java).isNotEmpty() }
        // The milestone view is searched across the whole list; single() requires exactly one.
        val milestone = rows.all(LiveMilestone::class.java).single()
        val events = milestone.all(RecyclerView::class.java).single().adapter as BaseQuickAdapter<*, *>
        BackendStandIn.idleUntil { events.data.isNotEmpty() }
        // two goals for the home side and one for the away side are among the events
        assertEquals(3, events.data.count { (it as bean.MilestoneBean).kind == "1" })

        // 比赛数据统计: 角球, 黄牌, 红牌, 射门, 射正, 进攻
        rows.layoutManager!!.scrollToPosition(titles.indexOf("比赛数据统计"))
        BackendStandIn.idleFor(50)
        val statRow = rows.findViewHolderForAdapterPosition(titles.indexOf("比赛数据统计"))!!.itemView
        val stats = statRow.findViewById<LinearLayout>(R.id.ll_container).all(RecyclerView::class.java).single()
        @Suppress("UNCHECKED_CAST")
        val names = (stats.adapter as BaseQuickAdapter<List<String>, *>).data.map { it[1] }
        assertEquals(listOf("角球", "黄牌", "红牌", "射门", "射正", "进攻"), names)
    }

    @Test
    fun theAnalysisTabFillsEachSection() {
        BackendStandIn.signIn()
        val activity = open("1001")
        // setCurrentItem with smoothScroll false switches to the analysis tab at once.
        activity.mBinding.viewPager.setCurrentItem(1, false)
        val analysis = activity.resumed<AnalysisFragment>()
        val rows = analysis.mBinding.recyclerView
        BackendStandIn.idleUntil { (rows.adapter?.itemCount ?: 0) >= 7 }
        BackendStandIn.idleFor(300)
        // Each row is scrolled into view in turn so its holder exists; associate maps the row's
        // tv_group title to the item count across its nested BaseQuickAdapter lists, and a
        // repeated title would overwrite the earlier entry.
        val sections = (0 until rows.adapter!!.itemCount).associate {
            rows.layoutManager!!.scrollToPosition(it)
            BackendStandIn.idleFor(50)
            val view = rows.findViewHolderForAdapterPosition(it)!!.itemView
            // 对赛往绩 and 近期战绩 paint their handicap, total and result cells white, red or green:
            // each stands on a ground it reads on
            val cells = setOf(R.id.tv_let, R.id.tv_let_type, R.id.tv_total, R.id.tv_total_type, R.id.tv_result)
            view.all(TextView::class.java).filter { t -> t.id in cells && t.text.isNotEmpty() }.forEach { t ->
                val ground = generateSequence<View>(t) { v -> v.parent as? View }.firstNotNullOf { v -> v.background as? ColorDrawable }.color
                assertTrue("${t.text} reads", ColorUtils.calculateContrast(t.currentTextColor, ground) >= 2)
            }
            view.findViewById<TextView>(R.id.tv_group).text.toString() to
                view.findViewById<LinearLayout>(R.id.ll_content).all(RecyclerView::class.java)
                    .sumOf { r -> (r.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0 }
        }
        assertEquals(listOf("积分排名", "对赛往绩", "近期战绩", "数据对比", "赛前分析", "进球时间分布", "近期比赛"), sections.keys.toList())
        sections.forEach { (title, filled) -> assertTrue("$title is empty", filled > 0) }
    }

    @Test
    fun aTeamWithNoComingMatchesKeepsItsTitleInTheComingMatches() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().visible().get()
        // Only an away entry and no home entry; the list must still hold three items.
        val page = NextThreeMatchs(host, """{"away": [{"match_time": "1767225600", "home_name": "北城联", "away_name": "雪松竞技"}]}""")
        host.setContentView(page)
        // Idling the main looper lets posted layout and adapter work run before the count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, page.mBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun fromTwoOrFourOpensOnTheMemberTabsAndOthersOnTheLiveTab() {
        BackendStandIn.signIn()
        // "2" and "4" open on tab 2, "1" and the default on tab 0; other values are not checked.
        mapOf("2" to 2, "4" to 2, "1" to 0, "" to 0).forEach { (from, tab) ->
            assertEquals("from \"$from\"", tab, open("1017", from).mBinding.viewPager.currentItem)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachTabShowsItsWholeTitle() {
        BackendStandIn.signIn()
        val activity = open("1001")
        assertEquals(13, activity.mBinding.tabLayout.titlesWhole().tabCount)
    }
}
