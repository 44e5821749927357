/*
 * Tests the texts MineFragment shows in three cases. The first is a signed-out user, and the
 * second is a user saved locally as a member. The third is a signed-in user whose points load and
 * who is then treated as signed out after a user-data fetch with an invalid sign. show hosts a new
 * MineFragment in a bare AppCompatActivity and runs the main looper, so each test starts from a
 * freshly attached fragment. The assertions read the fragment's mBinding views directly.
 */
package net.galvoria.dqb.ui.main.mine

import androidx.appcompat.app.AppCompatActivity
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.login.LoginActivity
import org.robolectric.Shadows.shadowOf
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private fun show(): MineFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because setup runs onCreate. The activity, and the
        // fragment later inflated into it, then use R.style.AppTheme from the start.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = MineFragment.newInstance()
        // commitNow attaches the fragment synchronously into android.R.id.content, so mBinding is
        // ready when show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Running queued main-thread work applies anything the fragment posted during start-up
        // before the caller asserts.
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun signedOutShowsTheLoginEntry() {
        UserManager.logout()
        val fragment = show()
        assertEquals("登录/注册", fragment.mBinding.tvUserName.text.toString())
        assertEquals("登录后可享受更多服务", fragment.mBinding.tvUserText.text.toString())
        assertEquals("去购买", fragment.mBinding.tvFeesSpending.text.toString())
    }

    @Test
    fun theSignedInUsersPointsShowAndAServersSignedOutAnswerTurnsTheTabBackToTheLoginEntry() {
        BackendStandIn.signIn()
        val fragment = show()
        assertEquals(UserManager.user?.nick, fragment.mBinding.tvUserName.text.toString())
        val points = fragment.mBinding.tvIntegralNumber
        BackendStandIn.idleUntil { points.text.toString() == "120" }   // the data set's points of this user
        assertEquals("120", points.text.toString())
        // Replacing lastSign with an invalid value makes the next fetchUserData answer as signed
        // out. The tab must then fall back to the signed-out texts and show a dash for points.
        CacheManager.lastSign = "not-a-sign"
        App.appViewModel.fetchUserData()
        BackendStandIn.idleUntil { fragment.mBinding.tvUserName.text.toString() == "登录/注册" }
        assertEquals("登录/注册", fragment.mBinding.tvUserName.text.toString())
        assertEquals("—", points.text.toString())
        // In the signed-out state, a tap on the top area starts LoginActivity, which is read back
        // as the host's next started activity.
        fragment.mBinding.clUserTop.performClick()
        assertEquals(LoginActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun signedInShowsTheNickAndAMembersRenewal() {
        // The user is saved locally only, with no BackendStandIn call. is_vip 1 selects a
        // different fee text from the signed-out case, and with no profile set the placeholder
        // text shows.
        UserManager.saveUser(UserInfoDataBean().apply { nick = "球迷"; phone = "13800000000"; is_vip = 1 })
        val fragment = show()
        assertEquals("球迷", fragment.mBinding.tvUserName.text.toString())
        assertEquals("暂无简介", fragment.mBinding.tvUserText.text.toString())
        assertEquals("去续费", fragment.mBinding.tvFeesSpending.text.toString())
    }
}
