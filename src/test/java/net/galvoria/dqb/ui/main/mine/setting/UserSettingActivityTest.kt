/*
 * Walks one signed-in UserSettingActivity through three steps that share its binding. First, two
 * 4096-byte files, one in cacheDir and one in externalCacheDir, must be gone after e is clicked
 * and the latest AlertDialog is confirmed, and a toast must have been shown. Next, clicking f must
 * start AboutUsActivity, which is then built from that intent so its version line can be checked.
 * Last, clicking d inside BackendStandIn.signOutThrough must leave UserManager logged out and the
 * activity finishing. Sign-out has to stay last, because the earlier steps click views on that
 * activity.
 */
package net.galvoria.dqb.ui.main.mine.setting

import android.content.DialogInterface
import android.os.Environment
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.ui.main.mine.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserSettingActivityTest {

    @Test
    fun clearsTheCacheOpensAboutUsAndLogsOut() {
        BackendStandIn.signIn()
        val activity = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        val binding = activity.mBinding
        val cached = File(activity.cacheDir, "cached.bin").apply { writeBytes(ByteArray(4096)) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val external = File(activity.externalCacheDir, "cached.bin").apply { writeBytes(ByteArray(4096)) }
        // i gets a marker first, so the check after the clean-up shows that the screen wrote a new
        // value into it.
        binding.i.text = "?"
        binding.e.performClick()
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        BackendStandIn.idleFor(100)
        assertFalse(cached.exists())
        assertFalse(external.exists())
        assertTrue(ShadowToast.showedToast("清理缓存成功"))
        assertTrue(binding.i.text.toString() != "?")

        binding.f.performClick()
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, about.component?.className)
        val aboutUs = Robolectric.buildActivity(AboutUsActivity::class.java, about).setup().get()
        assertTrue(aboutUs.mBinding.tvVersion.text.startsWith("版本号 "))

        BackendStandIn.signOutThrough { binding.d.performClick() }
        assertFalse(UserManager.isLogin())
        assertTrue(activity.isFinishing)
    }
}
