/*
 * Loads the fans list for a signed-in user and expects two fans on a first page that also ends the
 * loading of further pages. It then taps the first row's follow-back box twice. After each tap it
 * waits for the label to change from one text to the other and back again.
 */
package net.galvoria.dqb.ui.main.mine.fans

import android.view.View
import android.widget.CheckBox
import cn.belrotec.score.module.mine.model.adapter.UserFansAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserFansActivityTest {

    @Test
    fun theFirstPageEndsTheListAndAFanIsFollowedBackAndLetGo() {
        BackendStandIn.signIn()
        val activity = Robolectric.buildActivity(UserFansActivity::class.java).setup().get()
        val list = activity.mBinding.recyclerView
        val adapter = list.adapter as UserFansAdapter
        BackendStandIn.idleUntil { adapter.data.size == 2 }
        // LoadMoreStatus.End after the first page means the load-more module will not request
        // another page.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The check box is looked up again on every call, so each read sees the current child view
        // at index 0 after a click's update.
        fun back() = list.getChildAt(0).findViewById<CheckBox>(R.id.reback_cb)
        assertEquals("回关", back().text.toString())

        back().performClick()
        BackendStandIn.idleUntil { back().text.toString() == "互关" }
        assertEquals("互关", back().text.toString())
        back().performClick()
        BackendStandIn.idleUntil { back().text.toString() == "回关" }
        assertEquals("回关", back().text.toString())
    }
}
