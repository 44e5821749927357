package net.galvoria.dqb.ui.main

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import cn.belrotec.score.module.mine.model.signin.UserWelfareSignInDialog
import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.download.DownLoadDialog
import net.galvoria.dqb.utils.MatchBannerInfoUtils
import net.galvoria.dqb.webscoket.bean.CheckUpdateBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The dialogs MainActivity opens at start: the welfare sign-in and the update dialog. */
@RunWith(RobolectricTestRunner::class)
class StartDialogsTest {

    private fun launch(): MainActivity {
        // the handshake's answer fills the banner settings in
        MatchBannerInfoUtils.getInstance().cfg_ads_alert_mulit = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BackendStandIn.idleUntil { MatchBannerInfoUtils.getInstance().cfg_ads_alert_mulit != null }
        BackendStandIn.idleFor(200)
        return activity
    }

    @Test
    fun theWelfareSignInShowsFromTheSecondLaunchAndATapSignsIn() {
        // a new account each run: signing in for the day changes the user
        val phone = "136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        BackendStandIn.start()
        assertEquals(200, runBlocking { DataRepository.register(phone, "dqb12345", "dqb12345") }.code)
        BackendStandIn.signIn(phone)

        val first = launch()
        assertEquals(1, CacheManager.starAppCount)
        assertNull(first.supportFragmentManager.findFragmentByTag("UserWelfareSignInDialog"))

        val second = launch()
        val dialog = second.supportFragmentManager.findFragmentByTag("UserWelfareSignInDialog") as UserWelfareSignInDialog
        dialog.signInView!!.vBinding.btnSignIn.performClick()
        BackendStandIn.idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals("success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewerVersionShowsAnUpdateDialogThatOnlyItsButtonLeaves() {
        BackendStandIn.start()
        val activity = launch()
        App.appViewModel.checkUpdateLiveData.value = CheckUpdateBean().apply {
            is_update = 1
            title = "2.0.0"
            android = "https://example.com/dqb.apk"
        }
        BackendStandIn.idleFor(100)
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownLoadDialog") as DownLoadDialog
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)

        dialog.requireView().findViewById<Button>(R.id.btn_update).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.com/dqb.apk", view.dataString)
        assertEquals(true, (dialog as DialogFragment).isAdded)
    }
}
