/*
 * Opens SameChgActivity for match 1017 with type 1 and company "2". It checks the title shown for
 * that type and that paging stops after the second page. After the first 20 rows, load-more is
 * triggered if needed; the test then expects 25 rows in all and the load-more status End.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.content.Intent
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.SameChgActivity
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.adapter.SameOddsChgAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The same-odds drill-down (即时指数五大联赛场次分布, type 1) for the member, paged 20 rows a page. */
@RunWith(RobolectricTestRunner::class)
class SameChgActivityTest {

    @Test
    fun theSecondPageIsAppendedThenTheListEnds() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val intent = Intent(RuntimeEnvironment.getApplication(), SameChgActivity::class.java)
            .putExtra("MATCHINDEX_TYPE", 1).putExtra("MATCHINDEX_ID", 1017).putExtra("MATCHINDEX_COMPANY", "2")
        val activity = Robolectric.buildActivity(SameChgActivity::class.java, intent).setup().get()
        val adapter = activity.mBinding.recycler.adapter as SameOddsChgAdapter
        BackendStandIn.idleUntil { adapter.data.size >= 20 }
        // Asked for only when the second page has not already been appended.
        if (adapter.data.size == 20) adapter.loadMoreModule.loadMoreToLoading()
        BackendStandIn.idleUntil { adapter.data.size > 20 }

        assertEquals("即时指数五大联赛场次分布", activity.mBinding.titleBar.binding.tvTitle.text.toString())
        // 20 rows from the first page plus 5 from the second; the End status below shows that no
        // third page is pending.
        assertEquals(25, adapter.data.size)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }
}
