package net.galvoria.dqb.ui.main.mine.password

import android.view.View
import net.galvoria.dqb.base.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdatePasswordActivityTest {

    @Test
    fun checksTheOldPasswordThenSetsTheNewOneTwice() {
        BackendStandIn.signIn()

        val activity = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
        val binding = activity.mBinding
        binding.etVerifyPassword.setText("dqb12345")
        binding.tvSubmitNewPassword.performClick()
        BackendStandIn.idleUntil { binding.llNewPassword.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.llNewPassword.visibility)

        binding.etOldPassword.setText("dqb12345")
        binding.etNewPassword.setText("dqb54321")
        binding.tvJumpLogin.performClick()
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast())

        binding.etNewPassword.setText("dqb12345")
        binding.tvJumpLogin.performClick()
        BackendStandIn.idleUntil { binding.llJumpLogin.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.llJumpLogin.visibility)
    }
}
