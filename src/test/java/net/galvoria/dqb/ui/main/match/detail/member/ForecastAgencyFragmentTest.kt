/*
 * Checks the 预测机构 tab of match 1017 for both kinds of user in one test. A non-member gets
 * forecastErrInfo and hidden content. A member gets five forecast groups, with agency names in the
 * first group's page. openForecastTab signs in, opens the tab and waits until either the data or
 * the error LiveData holds a value.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.view.View
import android.widget.TextView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.member.forecast.ForecastAgencyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member tab 预测机构 of a match not yet started (1017), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ForecastAgencyFragmentTest {

    private fun openForecastTab(phone: String): ForecastAgencyFragment {
        BackendStandIn.signIn(phone)
        val fragment = MemberTabPages.open<ForecastAgencyFragment>("1017", "预测机构")
        BackendStandIn.idleUntil { fragment.mViewModel.forecastBallInfo.value != null || fragment.mViewModel.forecastErrInfo.value != null }
        BackendStandIn.idleFor(200)
        return fragment
    }

    @Test
    fun aNonMemberGetsTheLockAndAMemberTheForecastGroups() {
        val locked = openForecastTab("13800000000")
        assertNotNull(locked.mViewModel.forecastErrInfo.value)
        assertEquals(View.GONE, locked.mBinding.swipeRefreshLayout.visibility)

        val open = openForecastTab(BackendStandIn.MEMBER)
        assertNull(open.mViewModel.forecastErrInfo.value)
        assertEquals(View.VISIBLE, open.mBinding.swipeRefreshLayout.visibility)
        // 胜/负, 比分, 双方球队是否进球, 半场 and 其他, in that order
        assertEquals(5, open.mBinding.recyclerView.adapter!!.itemCount)
        // the first group's page (胜/负) lists the agencies by name
        BackendStandIn.idleUntil { open.mBinding.recyclerView.findViewById<TextView>(R.id.tv_agency) != null }
        // findViewById returns the first tv_agency in the list's view tree, so this is the first
        // agency row drawn in the first group.
        assertEquals("晨星", open.mBinding.recyclerView.findViewById<TextView>(R.id.tv_agency).text.toString())
    }
}
