/*
 * Covers the 离散指数 tab fragment of match 1017. It checks the lock for a non-member, a failed
 * refresh stopping the spinner, the company filter that reloads data, and the links into
 * DiscreteChgActivity. Each test starts from openDiscreteTab, which signs in, opens the tab and
 * waits for either discreteInfo or discreteErrInfo. The company selection lives in the static
 * DiscreteModelFragment.companyList and in App.appViewModel.discreteCompaniesLiveData, so tests
 * set or reset these directly.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import android.view.View
import android.widget.TextView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteModelFragment
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The member tab 离散指数 of a match not yet started (1017), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscreteModelFragmentTest {

    /**
     * Returns the hosting MatchDetailActivity with the fragment, so tests can read the intents it
     * starts. It waits on either LiveData because a member receives data while a non-member
     * receives an error.
     */
    private fun openDiscreteTab(phone: String): Pair<MatchDetailActivity, DiscreteModelFragment> {
        BackendStandIn.signIn(phone)
        val fragment = MemberTabPages.open<DiscreteModelFragment>("1017", "离散指数")
        BackendStandIn.idleUntil { fragment.mViewModel.discreteInfo.value != null || fragment.mViewModel.discreteErrInfo.value != null }
        BackendStandIn.idleFor(200)
        return fragment.requireActivity() as MatchDetailActivity to fragment
    }

    @Test
    fun aNonMemberGetsTheLock() {
        val (_, fragment) = openDiscreteTab("13800000000")
        assertNotNull(fragment.mViewModel.discreteErrInfo.value)
        // For a non-member, the lock shows as the swipe-refresh content being GONE.
        assertEquals(View.GONE, fragment.mBinding.swipeRefreshLayout.visibility)
    }

    @Test
    fun aFailedRefreshStopsTheSpinner() {
        val (_, fragment) = openDiscreteTab(BackendStandIn.MEMBER)
        // onRefresh starts the spinner; the exception set on the next line is what must stop it
        // again.
        fragment.onRefresh()
        // what launchRequest hands on when the connection drops
        fragment.mViewModel.exception.value = java.io.IOException("connection reset")
        assertFalse(fragment.mBinding.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun theMemberFiltersTheCompaniesAndOpensTheDiscreteChanges() {
        val (activity, fragment) = openDiscreteTab(BackendStandIn.MEMBER)
        BackendStandIn.idleUntil { DiscreteModelFragment.companyList.isNotEmpty() }
        assertEquals(View.VISIBLE, fragment.mBinding.swipeRefreshLayout.visibility)
        val before = fragment.mViewModel.discreteInfo.value

        // Posting a one-company JSON with isSelect true through the app-wide LiveData makes the
        // fragment refilter companyList and request its data again.
        App.appViewModel.discreteCompaniesLiveData.value = """[{"companyId":"2","companyName":"x","isSelect":true}]"""
        // Reference inequality (!==) detects the new response even when its content equals the old
        // one.
        BackendStandIn.idleUntil { fragment.mViewModel.discreteInfo.value !== before }
        assertEquals(listOf("2"), DiscreteModelFragment.companyList.filter { it.isSelect }.map { it.companyId })

        BackendStandIn.idleUntil { fragment.mBinding.recyclerView.findViewById<View>(R.id.tv_DiscreteChg) != null }
        // The click needs a bound row, which is why the wait above is for tv_DiscreteChg to exist
        // in the list.
        fragment.mBinding.recyclerView.findViewById<TextView>(R.id.tv_DiscreteChg).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DiscreteChgActivity::class.java.name, started.component!!.className)
        // Type 1 marks the discrete-change link; the average-odds link sends type 0, as the last
        // test checks.
        assertEquals(1, started.getIntExtra("MATCHINDEX_TYPE", 0))
    }

    @Test
    fun aCompanyListAnsweringAfterTheDataIsHandedOnByBothLinks() {
        val (activity, fragment) = openDiscreteTab(BackendStandIn.MEMBER)
        BackendStandIn.idleUntil { DiscreteModelFragment.companyList.isNotEmpty() }
        val companies = fragment.mViewModel.companyInfo.value
        // as on a first visit: the data answers while no company list is in, then the list answers
        DiscreteModelFragment.companyList = mutableListOf()
        // Reassigning the current value re-fires the observers with the data while companyList is
        // empty, as on a first visit.
        fragment.mViewModel.discreteInfo.value = fragment.mViewModel.discreteInfo.value
        BackendStandIn.idleFor(100)
        // The saved company list then arrives, and both links must now carry it.
        fragment.mViewModel.companyInfo.value = companies
        for ((type, link) in listOf(0 to R.id.tv_avg_odds_chg, 1 to R.id.tv_DiscreteChg)) {
            fragment.mBinding.recyclerView.findViewById<View>(link).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            // Each link must send its own type plus five companies, counted as occurrences of
            // "companyId" in the JSON extra.
            assertEquals(listOf(type, 5), listOf(intent.getIntExtra("MATCHINDEX_TYPE", -1),
                Regex("\"companyId\"").findAll(intent.getStringExtra("MATCHINDEX_COMPANY")!!).count()))
            // Opening the started intent shows its extras are usable: the drill-down must reach
            // more than one item.
            val chg = Robolectric.buildActivity(DiscreteChgActivity::class.java, intent).setup().get()
            BackendStandIn.idleUntil { chg.mBinding.recyclerView.adapter!!.itemCount > 1 }
        }
    }
}
