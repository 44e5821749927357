/*
 * Resets the password of a newly registered phone through ForgetPasswordActivity, started with
 * USER_FORGET_TYPE "0". The phone step reveals llNext. A code request sets
 * BackendStandIn.lastSmsCode and disables the resend button. Submitting before the code is filled
 * gives the empty-code toast, while submitting it with a new password finishes the activity. A
 * final login through DataRepository with the new password checks that the server took the change.
 */
package net.galvoria.dqb.ui.main.mine.forget

import android.content.Intent
import android.view.View
import kotlinx.coroutines.runBlocking
import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {

    @Test
    fun theSmsCodeAndANewPasswordResetIt() {
        val phone = BackendStandIn.signUpNewPhone()
        val intent = Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity::class.java)
            .putExtra("USER_FORGET_TYPE", "0")
        val activity = Robolectric.buildActivity(ForgetPasswordActivity::class.java, intent).setup().visible().get()
        val binding = activity.mBinding
        binding.loginFiledPhone.reachable().setText(phone)
        binding.rgisterPhone.reachable().performClick()
        BackendStandIn.idleUntil { binding.llNext.visibility == View.VISIBLE }
        // The code is cleared just before the request, so the wait below cannot pass on a code
        // left from sign-up.
        BackendStandIn.lastSmsCode = null
        binding.regainbtn.reachable().performClick()
        // Both conditions are awaited: the code must have arrived and the button must be disabled
        // for its resend countdown.
        BackendStandIn.idleUntil { BackendStandIn.lastSmsCode != null && !binding.regainbtn.isEnabled }
        assertFalse(binding.regainbtn.isEnabled)

        binding.resetSumittBtn.reachable().performClick()
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast())
        binding.resetEdittext.reachable().setText(BackendStandIn.lastSmsCode)
        binding.loginFiledPassword.reachable().setText("new12345")
        binding.resetSumittBtn.reachable().performClick()
        BackendStandIn.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // This logs in through DataRepository instead of the screen, so the check rests on the
        // server's state, not on what the activity shows.
        val login = runBlocking { DataRepository.getLoginByPwd(CacheManager.lastSign, phone, "new12345") }
        assertEquals(ApiResponse.SUCCESS, login.code)
    }
}
