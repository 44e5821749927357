/*
 * Changes a signed-in user's password in UpdatePasswordActivity. The current password unlocks
 * llNewPassword, and two differing entries give the mismatch toast. Matching entries, sent inside
 * signOutThrough, must end with llJumpLogin shown.
 */
package net.galvoria.dqb.ui.main.mine.password

import android.view.View
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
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

        val activity = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().visible().get()
        val binding = activity.mBinding
        binding.etVerifyPassword.reachable().setText("dqb12345")
        binding.tvSubmitNewPassword.reachable().performClick()
        BackendStandIn.idleUntil { binding.llNewPassword.visibility == View.VISIBLE }

        // Here etOldPassword and etNewPassword are compared with each other, so for this step they
        // act as the new password and its repeat.
        binding.etOldPassword.reachable().setText("dqb12345")
        binding.etNewPassword.reachable().setText("dqb54321")
        binding.tvJumpLogin.reachable().performClick()
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast())

        // Making the second field equal the first clears the mismatch, so this submit goes on to
        // the server.
        binding.etNewPassword.reachable().setText("dqb12345")
        BackendStandIn.signOutThrough { binding.tvJumpLogin.reachable().performClick() }
        BackendStandIn.idleUntil { binding.llJumpLogin.visibility == View.VISIBLE }
        binding.llJumpLogin.reachable()
    }
}
