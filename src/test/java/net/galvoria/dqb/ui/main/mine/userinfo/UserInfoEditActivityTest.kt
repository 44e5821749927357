/*
 * Checks that profile edits reach the Mine tab for a user made by BackendStandIn.signUpNewPhone.
 * In UserInfoEditActivity, the nickname row and the profile row each start an editor, which the
 * test builds from the started intent, fills in and saves, then waits until it is finishing. A
 * MineFragment made afterwards in a bare AppCompatActivity must show both new texts, so the values
 * have to come from state that outlives the editors.
 */
package net.galvoria.dqb.ui.main.mine.userinfo

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.ui.main.mine.MineFragment
import net.galvoria.dqb.ui.main.mine.nick.UpdateUserNameActivity
import net.galvoria.dqb.ui.main.mine.profile.UpdateUserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UserInfoEditActivityTest {

    @Test
    fun aNewNickAndIntroShowOnTheMineTab() {
        BackendStandIn.signUpNewPhone()
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        edit.mBinding.rlNickName.performClick()
        val nickScreen = Robolectric.buildActivity(UpdateUserNameActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        nickScreen.mBinding.etName.setText("新昵称")
        nickScreen.mBinding.tvSave.performClick()
        BackendStandIn.idleUntil { nickScreen.isFinishing }

        edit.mBinding.rlProfile.performClick()
        val introScreen = Robolectric.buildActivity(UpdateUserProfileActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        introScreen.mBinding.etProfile.setText("只看英超")
        (introScreen.mBinding.titleBar.binding.rightLayout as LinearLayout).getChildAt(0).performClick()
        BackendStandIn.idleUntil { introScreen.isFinishing }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates it, so the fragment's views are
        // inflated under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val mine = MineFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("新昵称", mine.mBinding.tvUserName.text.toString())
        assertEquals("只看英超", mine.mBinding.tvUserText.text.toString())
    }
}
