/*
 * Checks two settings against live screens opened by MatchPages.open. The first test turns
 * show_sys_rank on, sees a visible home rank in the AllFragment list, and then turns the 显示球队排名
 * switch off in SettingActivity. It expects CacheManager.showSysRank to be 0 and every tvHomeRank
 * in the still-open list to be hidden. The second test pushes goals for the first football match
 * into liveScoreLiveData and checks LiveScoreGoalDialog.instance: no popup with GOAL_POPUP at 0,
 * and a shown dialog at 1. After that there is no popup for minute 0 or for a minute already told,
 * and two quick goals show it again.
 */
package net.galvoria.dqb.ui.setting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.LiveScoreGoalDialog
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.match.all.AllFragment
import net.galvoria.dqb.webscoket.bean.LiveScoreBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /** The rows' home ranks, once the list has laid its rows out. */
    private fun ranks(list: View): List<TextView> {
        // The list is measured and laid out at 1080×1920 on each call, because a RecyclerView has
        // no row views to search until a layout pass binds them; this also lets a later call see
        // rows that were rebound after the switch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return MatchPages.views(list, TextView::class.java).filter { it.id == R.id.tvHomeRank }
    }

    @Test
    fun aSwitchIsKeptOnceTheServerTakesItAndTheLiveListHonoursIt() {
        CacheManager.setPreferenceConfig("show_sys_rank", 1)
        val main = MatchPages.open()
        val list = MatchPages.views(MatchPages.page<AllFragment>(main, 0).requireView(), RecyclerView::class.java).first()
        assertTrue(ranks(list).any { it.visibility == View.VISIBLE })

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rank = MatchPages.views(settings.window.decorView, SwitchCompat::class.java).first { it.text == "显示球队排名" }
        assertTrue(rank.isChecked)
        rank.performClick()
        BackendStandIn.idleUntil { CacheManager.showSysRank == 0 }
        assertEquals(0, CacheManager.showSysRank)
        BackendStandIn.idleFor(300)
        // isNotEmpty is needed because none would also be true for a list with no rows at all.
        assertTrue(ranks(list).isNotEmpty() && ranks(list).none { it.visibility == View.VISIBLE })
    }

    @Test
    fun aGoalShowsThePopupOnlyWhenItsSettingIsOn() {
        MatchPages.open()
        // The singleton is cleared first, so the instance read below is the one made for this
        // test's goals.
        LiveScoreGoalDialog.instance = null
        val match = App.appViewModel.footballMatchesLiveData.value!!.first()
        val goal = LiveScoreBean(schedule_id = match.id!!.toInt(), if_home = 1, happen_time = "30", home_score = 1)

        CacheManager.setPreferenceConfig(LiveScoreGoalDialog.GOAL_POPUP, 0)
        App.appViewModel.liveScoreLiveData.value = goal
        BackendStandIn.idleFor(200)
        assertFalse(LiveScoreGoalDialog.instance!!.isAdded)

        CacheManager.setPreferenceConfig(LiveScoreGoalDialog.GOAL_POPUP, 1)
        // The minute moves to 31 so that this frame is not the goal already told at minute 30.
        App.appViewModel.liveScoreLiveData.value = goal.copy(happen_time = "31")
        BackendStandIn.idleFor(200)
        // One popup for every screen in front (screens of earlier tests may still count as such).
        val dialog = LiveScoreGoalDialog.instance!!
        assertTrue(dialog.dialog!!.isShowing)
        // A frame without a goal minute is a plain score update, and a goal told again is old:
        // no popup.
        dialog.dismiss()
        BackendStandIn.idleFor(100)
        for (minute in listOf("0", "31")) {
            App.appViewModel.liveScoreLiveData.value = goal.copy(happen_time = minute)
            BackendStandIn.idleFor(200)
            assertFalse(dialog.isAdded)
        }
        // two goals in one frame show one popup
        App.appViewModel.liveScoreLiveData.value = goal.copy(happen_time = "40")
        App.appViewModel.liveScoreLiveData.value = goal.copy(happen_time = "41", home_score = 2)
        BackendStandIn.idleFor(200)
        assertTrue(dialog.dialog!!.isShowing)
    }
}
