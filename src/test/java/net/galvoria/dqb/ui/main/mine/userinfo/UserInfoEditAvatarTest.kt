/*
 * Follows a new user's avatar change from UserInfoEditActivity to the user data the view model
 * fetches. Clicking rlHead must show a popup window, and its tv_album view must start an
 * ACTION_PICK for a result. The test answers that with a content uri and expects a CROP request
 * for a result next. It gives the crop's EXTRA_OUTPUT uri 64 bytes through the shadow content
 * resolver, then answers OK. The upload counts as done once UserManager's headimg holds an
 * /uploads/ path, and App.appViewModel.fetchUserData must then return that same headimg for the
 * signed-up phone. NotStorageManager is installed for the whole class through @Config.
 */
package net.galvoria.dqb.ui.main.mine.userinfo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayInputStream

/** Robolectric's storage volumes are empty, so Environment.isExternalStorageManager (which the
 *  permission library asks) would fail: here the app is simply not the storage manager. */
@Implements(Environment::class)
class NotStorageManager : ShadowEnvironment() {
    companion object {
        @JvmStatic
        @Implementation(minSdk = 30)
        fun isExternalStorageManager(): Boolean = false
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NotStorageManager::class])
class UserInfoEditAvatarTest {

    @Test
    fun aPictureFromTheAlbumIsCroppedUploadedAndKeptAsTheAvatar() {
        val phone = BackendStandIn.signUpNewPhone()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val activity = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        activity.mBinding.rlHead.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<TextView>(R.id.tv_album).performClick()

        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        @Suppress("DEPRECATION")
        val cropped = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(activity.contentResolver).registerInputStream(cropped, ByteArrayInputStream(ByteArray(64)))
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null)
        BackendStandIn.idleUntil { UserManager.user?.headimg?.contains("/uploads/") == true }
        val headimg = UserManager.user?.headimg!!
        assertTrue(headimg.contains("/uploads/"))

        App.appViewModel.fetchUserData()
        BackendStandIn.idleUntil { App.appViewModel.userInfoLiveData.value?.phone == phone }
        assertEquals(headimg, App.appViewModel.userInfoLiveData.value?.headimg)
    }
}
