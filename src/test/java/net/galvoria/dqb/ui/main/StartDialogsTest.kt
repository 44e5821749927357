/*
 * Checks the dialogs MainActivity opens once the handshake is in. From the second launch the
 * welfare sign-in dialog appears, and its tap signs in for today. An app older than the newest
 * version gets an update dot on Mine, leading to a non-cancelable download dialog. A member gets a
 * renewal reminder and a signed-in non-member gets the new-user banner. launch waits for the
 * handshake by clearing a banner setting and polling until it is filled again. Sign-in and version
 * state are set before launch, since the dialogs are chosen from the handshake's answer.
 */
package net.galvoria.dqb.ui.main

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.dispatch.ActivityRegistry
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evbevia.lib_base.http.RetrofitManager
import cn.belrotec.score.module.mine.model.signin.UserWelfareSignInDialog
import cn.belrotec.score.module.mine.model.signin.WelfareSignInView
import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.reachable
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.download.DownLoadDialog
import net.galvoria.dqb.ui.main.match.MatchPages
import net.galvoria.dqb.ui.main.mine.MineFragment
import net.galvoria.dqb.ui.member.UserMemberActivity
import net.galvoria.dqb.ui.signin.UserWelfareCenterSignInActivity
import net.galvoria.dqb.utils.MatchBannerInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.SportsConfig
import java.util.Calendar

/** The dialogs MainActivity opens at start: the welfare sign-in and the update dialog. */
@RunWith(RobolectricTestRunner::class)
class StartDialogsTest {

    /** Screens of earlier tests (of any class) stay started and observe the app-wide view model
     *  first, so they would take the once-a-day offer as the sign-in sets the user: end them. */
    @Before
    fun endEarlierScreens() {
        // Iterates a copy so the loop is not disturbed if the registry changes; moving each
        // lifecycle to DESTROYED drops its LiveData observers without calling the activities'
        // teardown.
        for (old in ArrayList(ActivityRegistry.activities)) {
            ((old as? ComponentActivity)?.lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.DESTROYED
        }
    }

    /**
     * Clearing cfg_ads_alert_mulit lets the wait tell when this launch's handshake answer has
     * arrived; the extra 200 ms lets the dialogs that follow it be added.
     */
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
        // The phone above is 136 plus the nanosecond clock modulo 100000000 padded to eight
        // digits: a remainder of 42 gives 13600000042.
        BackendStandIn.start()
        assertEquals(200, runBlocking { DataRepository.register(phone, "dqb12345", "dqb12345") }.code)
        BackendStandIn.signIn(phone)

        val first = launch()
        // The first launch counts as 1 and opens no sign-in dialog; only the second does.
        assertEquals(1, CacheManager.starAppCount)
        assertNull(first.supportFragmentManager.findFragmentByTag("UserWelfareSignInDialog"))

        val second = launch()
        val dialog = second.supportFragmentManager.findFragmentByTag("UserWelfareSignInDialog") as UserWelfareSignInDialog
        // the week's rewards, today's not yet signed for
        val today = "周%s签到".format("一二三四五六日"[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7])
        // The row whose head title is today's label, or null until the rows are bound, which is
        // why the waits poll it.
        val todays = { rows: RecyclerView -> (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvHeadTitle).text.toString() == today } }
        val dialogRows = dialog.signInView!!.vBinding.rvSignIn
        BackendStandIn.idleUntil { todays(dialogRows) != null }
        val row = todays(dialogRows)!!
        assertEquals("x1", row.findViewById<TextView>(R.id.tvHeadNumber).text.toString())
        // The flag is INVISIBLE, not GONE, before signing, and becomes VISIBLE once today is
        // signed for, as the centre check shows.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.ivCouponFlagSign).visibility)
        dialog.signInView!!.vBinding.btnSignIn.performClick()
        // A successful tap removes the dialog and shows the server's success text as a toast.
        BackendStandIn.idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals("success", ShadowToast.getTextOfLatestToast())

        // the welfare centre shows today's reward signed for
        val centre = Robolectric.buildActivity(UserWelfareCenterSignInActivity::class.java).setup().get()
        val rows = centre.findViewById<WelfareSignInView>(R.id.weSignInView).vBinding.rvSignIn
        // The centre loads its own rows, so the wait polls until today's flag turns visible.
        BackendStandIn.idleUntil { todays(rows)?.findViewById<View>(R.id.ivCouponFlagSign)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, todays(rows)!!.findViewById<View>(R.id.ivCouponFlagSign).visibility)
    }

    /** Mine's new-version dot, once the handshake of [activity] is in and Mine is shown. */
    private fun updateDot(activity: MainActivity): View {
        // Opens Mine through its nav item and idles so the fragment is added before its iv_new
        // view is looked up.
        activity.findViewById<View>(R.id.nav_mine).performClick()
        BackendStandIn.idleFor(200)
        return (activity.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment).requireView().findViewById(R.id.iv_new)
    }

    @Test
    fun anOlderAppIsOfferedTheNewestVersionThroughMinesDotAndOnlyTheDialogsButtonLeaves() {
        BackendStandIn.start()
        val activity = launch()
        assertEquals("1.0", SportsConfig.getVersionName(activity))   // the version the handshake sends
        // The installed 1.0 is older than 1.1, so the dot leads to DownLoadDialog; it cannot be
        // cancelled and its close icon is GONE.
        updateDot(activity).reachable().performClick()
        BackendStandIn.idleFor(100)
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownLoadDialog") as DownLoadDialog
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
        val texts = MatchPages.views(dialog.requireView(), TextView::class.java).map { it.text.toString() }
        // The texts are the failure message, so a mismatch shows what the dialog held; the note
        // line starts with the version and a full-width colon.
        assertTrue(texts.toString(), "发现新版本" in texts && texts.any { it.startsWith("1.1：") })

        dialog.requireView().findViewById<Button>(R.id.btn_update).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The download link is the current base URL plus download/dqb-1.1.apk, sent through a
        // chooser, and the dialog is still added after the tap.
        assertEquals(RetrofitManager.baseUrl + "download/dqb-1.1.apk", view.dataString)
        assertEquals(true, (dialog as DialogFragment).isAdded)
    }

    @Test
    fun anAppOfTheNewestVersionIsOfferedNoUpdate() {
        BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // Raising versionName to 1.1 matches the newest version; app_update is cleared so the
        // check reads this handshake's answer, where is_update 0 keeps the dot GONE.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.1"
        MatchBannerInfoUtils.getInstance().app_update = null
        val activity = launch()
        assertEquals(0, MatchBannerInfoUtils.getInstance().app_update!!.is_update)
        assertEquals(View.GONE, updateDot(activity).visibility)
    }

    @Test
    fun aMemberIsRemindedToRenewAndTheButtonOpensTheMemberScreen() {
        BackendStandIn.signIn(BackendStandIn.MEMBER)
        val activity = launch()
        // newPeopleDialog is added after the handshake, so it is waited for; for the member, its
        // first child is the renewal text and its second a control that starts UserMemberActivity.
        BackendStandIn.idleUntil { activity.supportFragmentManager.findFragmentByTag("newPeopleDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("newPeopleDialog") as DialogFragment
        val content = dialog.requireView() as ViewGroup
        assertEquals("您的会员即将到期，续费享专属优惠", (content.getChildAt(0) as TextView).text)

        content.getChildAt(1).performClick()
        assertEquals(UserMemberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSignedInNonMemberIsOfferedTheNewUserBanner() {
        BackendStandIn.signIn()
        val activity = launch()
        BackendStandIn.idleUntil { activity.supportFragmentManager.findFragmentByTag("newPeopleDialog") != null }
        val content = (activity.supportFragmentManager.findFragmentByTag("newPeopleDialog") as DialogFragment).requireView() as ViewGroup
        // For a non-member the same tag holds an image first and a join-membership button second.
        assertTrue(content.getChildAt(0) is ImageView)
        assertEquals("开通会员", (content.getChildAt(1) as TextView).text)
    }
}
