/*
 * Drives DiscreteChgActivity directly through intent extras: a type, a match id and a JSON list of
 * companies. It checks four things: paging across two pages, each row's colour, the scroll-to-top
 * button, and what an empty company list gives. The first page loads on start and a load-more call
 * appends the rest. A row's homeColor comes from comparing its homeWinDiscrete with the next
 * row's.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.adapter.AvgOddsChgAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The discrete-change drill-down (主流机构离散变化) for the member, paged 20 rows a page. */
@RunWith(RobolectricTestRunner::class)
class DiscreteChgActivityTest {

    @Test
    fun theSecondPageIsAppendedAndTheFirstPagesLastRowComparedWithIt() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val intent = Intent(RuntimeEnvironment.getApplication(), DiscreteChgActivity::class.java)
            .putExtra("MATCHINDEX_TYPE", 1).putExtra("MATCHINDEX_ID", 1017)
            .putExtra("MATCHINDEX_COMPANY", """[{"companyId":"1","companyName":"A"},{"companyId":"3","companyName":"B"}]""")
        // setup() runs create, start and resume, and visible() attaches the window, so the views
        // are laid out and can report their global visibility.
        val activity = Robolectric.buildActivity(DiscreteChgActivity::class.java, intent).setup().visible().get()
        val adapter = activity.mBinding.recyclerView.adapter as AvgOddsChgAdapter
        BackendStandIn.idleUntil { adapter.data.size >= 20 }
        // Load-more is asked for by hand only when exactly the first page is in; if more rows have
        // already been appended, the call is skipped.
        if (adapter.data.size == 20) adapter.loadMoreModule.loadMoreToLoading()
        BackendStandIn.idleUntil { adapter.data.size > 20 }

        // 32 changes in all: 20, then the last 12, after which there is no more
        assertEquals(32, adapter.data.size)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        val last = adapter.data[19].homeWinDiscrete!!.toFloat()
        val next = adapter.data[20].homeWinDiscrete!!.toFloat()
        // Row 19, the last of page one, is coloured against row 20, the first of page two. A
        // higher value followed by a lower one gives red, lower then higher gives green, and equal
        // gives blue. For example, 1.20 followed by 1.10 expects red_ba4a4a.
        val expected = if (last > next) R.color.red_ba4a4a else if (last < next) R.color.green_1fbb93 else R.color.blue_2aadf7
        assertEquals(expected, adapter.data[19].homeColor)
        // Row 31 is the last row and has nothing after it, so it is expected in the equal-case
        // blue.
        assertEquals(R.color.blue_2aadf7, adapter.data[31].homeColor)

        // the scroll-to-top button has its row on the screen under the list; a tap hides it
        val top = activity.mBinding.btnScrollTop.reachable()
        assertTrue("btn_scroll_top is on the screen", top.getGlobalVisibleRect(Rect()))
        top.performClick()
        assertEquals(View.GONE, top.visibility)
    }

    @Test
    fun anEmptyCompanyListOpensTheScreenWithNoRows() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val intent = Intent(RuntimeEnvironment.getApplication(), DiscreteChgActivity::class.java)
            .putExtra("MATCHINDEX_TYPE", 1).putExtra("MATCHINDEX_ID", 1017).putExtra("MATCHINDEX_COMPANY", "[]")
        val activity = Robolectric.buildActivity(DiscreteChgActivity::class.java, intent).setup().visible().get()
        // With an empty company array no rows are expected; there is no condition to wait on, so a
        // fixed 300 ms gives any load time to land before the check.
        BackendStandIn.idleFor(300)
        assertTrue((activity.mBinding.recyclerView.adapter as AvgOddsChgAdapter).data.isEmpty())
    }
}
