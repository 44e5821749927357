package net.galvoria.dqb.base

import com.evbevia.lib_base.data.bean.ApiResponse
import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {

    /**
     * Starting also redelivers lost live-score posts and drops observers left over from earlier
     * tests' screens.
     */
    @Before
    fun startBackend() = BackendStandIn.start()

    @Test
    fun handshakeStoresTheSignAndTheSignedInUser() {
        // Cleared so that the wait below ends only once the handshake has stored a fresh sign.
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { CacheManager.lastSign.isNotEmpty() }
        val sign = CacheManager.lastSign
        assertNotEquals("", sign)

        val login = runBlocking { DataRepository.getLoginByPwd(sign, "13800000000", "dqb12345") }
        assertEquals(ApiResponse.SUCCESS, login.code)
        // The handshake goes on to fetch the user, now under the logged-in session; the sign must
        // stay the same.
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { UserManager.isLogin() }
        assertEquals("13800000000", UserManager.user?.phone)
        assertEquals(sign, CacheManager.lastSign)
    }

    @Test
    fun aBadSignGetsCode2000AndSignsTheUserOut() {
        // A saved user lets the test see the sign-out, since isLogin turns false only when the
        // 2000 answer is handled.
        UserManager.saveUser(UserInfoDataBean().apply { phone = "13800000000" })
        CacheManager.lastSign = "not-a-sign"
        val codes = mutableListOf<Int>()
        App.appViewModel.errorResponse.observeForever { codes += it.code }
        App.appViewModel.fetchUserData()
        BackendStandIn.idleUntil { !UserManager.isLogin() }
        assertFalse(UserManager.isLogin())
        // Exactly one error reaches the observer, and it carries 2000.
        assertEquals(listOf(2000), codes)
        assertEquals(false, App.appViewModel.loginStateLiveData.value)
    }
}
