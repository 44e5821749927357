/*
 * Moves a newly registered account to a new phone in ChangePhoneActivity. The old number must be
 * shown, and a code sent to it unlocks llNewNum. A code for the new number then submits the change
 * and shows llJumpLogin. Each code follows the same steps: clear lastSmsCode, request, then wait
 * for a code and a disabled button. A later fetchUserData must report the new phone.
 */
package net.galvoria.dqb.ui.main.mine.phone

import android.view.View
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.local.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePhoneActivityTest {

    @Test
    fun theOldPhonesCodeThenTheNewPhonesCodeMoveTheAccount() {
        val phone = BackendStandIn.signUpNewPhone()
        // Keeps everything after the first three digits and puts 136 in front. For example, a
        // number starting 139 followed by eight digits becomes 136 followed by the same eight.
        val newPhone = "136" + phone.substring(3)
        val activity = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().visible().get()
        val binding = activity.mBinding
        assertEquals(phone, binding.tvOldPhone.reachable().text.toString())

        BackendStandIn.lastSmsCode = null
        binding.tvGetOldCode.reachable().performClick()
        BackendStandIn.idleUntil { BackendStandIn.lastSmsCode != null && !binding.tvGetOldCode.isEnabled }
        binding.etOldCode.reachable().setText(BackendStandIn.lastSmsCode)
        binding.tvNext.reachable().performClick()
        BackendStandIn.idleUntil { binding.llNewNum.visibility == View.VISIBLE }
        binding.llNewNum.reachable()

        binding.etNewPhone.reachable().setText(newPhone)
        // The code is cleared again so the wait below cannot end on the old phone's code.
        BackendStandIn.lastSmsCode = null
        binding.tvGetNewCode.reachable().performClick()
        BackendStandIn.idleUntil { BackendStandIn.lastSmsCode != null && !binding.tvGetNewCode.isEnabled }
        binding.etNewCode.reachable().setText(BackendStandIn.lastSmsCode)
        binding.tvSubmit.reachable().performClick()
        BackendStandIn.idleUntil { binding.llJumpLogin.visibility == View.VISIBLE }
        binding.llJumpLogin.reachable()

        // The move is checked through a fresh user fetch, waiting for the stored user's phone to
        // change, rather than through the screen.
        App.appViewModel.fetchUserData()
        BackendStandIn.idleUntil { UserManager.user?.phone == newPhone }
        assertEquals(newPhone, UserManager.user?.phone)
    }
}
