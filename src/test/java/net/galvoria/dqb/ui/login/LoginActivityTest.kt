/*
 * Drives LoginActivity under Robolectric against BackendStandIn. It covers password and SMS-code
 * sign-in, the new-phone path on to SetPasswordActivity, a refused password, the agreement and
 * privacy links, and the checks made before any request. Every test starts after a fresh handshake
 * that fills CacheManager.lastSign. Answers come back asynchronously, so each assertion first
 * waits with BackendStandIn.idleUntil on a visible effect: the screen finishing, a toast, a stored
 * user or a received code. The signed-in user lands in UserManager.user, which outlives a single
 * test.
 */
package net.galvoria.dqb.ui.login

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.ui.login.other.LoginProtocolActivity
import net.galvoria.dqb.ui.login.other.SetPasswordActivity
import net.galvoria.dqb.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val phone = "13800000000"

    @Before
    fun handshake() {
        BackendStandIn.start()
        // lastSign is cleared first so the wait below ends on this handshake's answer, not at once
        // on a value left by an earlier test.
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        BackendStandIn.idleUntil { CacheManager.lastSign.isNotEmpty() }
    }

    /**
     * Returns the controller rather than the activity, so a test can still drive the lifecycle;
     * the tests pass 1 for the password form and 0 for the SMS-code form.
     */
    private fun screen(type: Int) = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("USER_LOGIN_TYPE", type)).setup()

    private fun open(type: Int): LoginActivity = screen(type).get()

    private fun LoginActivity.fill(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun passwordLoginStoresTheUserAndAnswersMinus100() {
        val activity = open(1)
        activity.fill(R.id.et_phone, phone)
        activity.fill(R.id.et_password, "dqb12345")
        activity.findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        // The sign-in answer is asynchronous, so the screen finishing marks its arrival; -100 is
        // then the result code the screen hands back.
        BackendStandIn.idleUntil { activity.isFinishing }
        assertEquals(-100, shadowOf(activity).resultCode)
        assertEquals(phone, UserManager.user?.phone)
    }

    @Test
    fun aLoginScreenClosedWhileSigningInTakesItsLoadingDialogAlong() {
        val screen = screen(1)
        screen.get().fill(R.id.et_phone, phone)
        screen.get().fill(R.id.et_password, "dqb12345")
        screen.get().findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        screen.get().findViewById<android.view.View>(R.id.btn_login).performClick()
        // Read right after the click, while the sign-in request is still out, so this is the
        // loading dialog; destroying the screen must dismiss it, and the last wait lets that
        // request finish before the next test.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        screen.pause().stop().destroy()
        assertFalse(loading.isShowing)
        BackendStandIn.idleUntil { UserManager.user?.phone == phone }
    }

    @Test
    fun smsCodeLoginUsesTheCodeTheServerSent() {
        val activity = open(0)
        activity.fill(R.id.et_phone, phone)
        activity.findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        // Cleared so the wait below only ends on a code sent for this request.
        BackendStandIn.lastSmsCode = null
        activity.findViewById<android.view.View>(R.id.tv_get_code).performClick()
        // The button's disabled state is awaited as well as the code, so the assertion below does
        // not race the answer.
        BackendStandIn.idleUntil { BackendStandIn.lastSmsCode != null && !activity.findViewById<android.view.View>(R.id.tv_get_code).isEnabled }
        assertFalse(activity.findViewById<android.view.View>(R.id.tv_get_code).isEnabled)
        activity.fill(R.id.et_code, BackendStandIn.lastSmsCode!!)
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        BackendStandIn.idleUntil { activity.isFinishing }
        assertEquals(-100, shadowOf(activity).resultCode)
    }

    @Test
    fun aNewPhoneSignedInByCodeGoesOnToSetItsPassword() {
        // Eleven digits that change each run, so the number is new to the server: a remainder of 5
        // gives 10000005 and the phone 13910000005.
        val newPhone = "139" + (10_000_000 + (System.nanoTime() % 89_999_999)).toString()
        val activity = open(0)
        activity.fill(R.id.et_phone, newPhone)
        activity.findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        BackendStandIn.lastSmsCode = null
        activity.findViewById<android.view.View>(R.id.tv_get_code).performClick()
        BackendStandIn.idleUntil { BackendStandIn.lastSmsCode != null }
        activity.fill(R.id.et_code, BackendStandIn.lastSmsCode!!)
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        BackendStandIn.idleUntil { activity.isFinishing }
        // For a new number the login screen finishes and starts SetPasswordActivity; the user is
        // only checked after the password is set there.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SetPasswordActivity::class.java.name, next.component?.className)

        val setPassword = Robolectric.buildActivity(SetPasswordActivity::class.java, next).setup().get()
        setPassword.findViewById<EditText>(R.id.edit_password).setText("abc12345")
        setPassword.findViewById<EditText>(R.id.edit_password_again).setText("abc12345")
        setPassword.findViewById<android.view.View>(R.id.btn_sure).performClick()
        BackendStandIn.idleUntil { setPassword.isFinishing }
        assertTrue(setPassword.isFinishing)
        assertEquals(newPhone, UserManager.user?.phone)
    }

    @Test
    fun theSetPasswordScreenLeftWithBackStopsWatchingTheSignIn() {
        // Counts the observers of loginStateLiveData through LiveData's private mObservers map;
        // the count must be the same after the screen is destroyed, so the screen leaves no
        // observer behind.
        val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        val watching = { (observers.get(App.appViewModel.loginStateLiveData) as androidx.arch.core.internal.SafeIterableMap<*, *>).size() }
        val before = watching()
        // Built without an intent and taken straight to destroy, as leaving with back would.
        Robolectric.buildActivity(SetPasswordActivity::class.java).setup().pause().stop().destroy()
        assertEquals(before, watching())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        val activity = open(1)
        activity.fill(R.id.et_phone, phone)
        activity.fill(R.id.et_password, "wrong-password")
        activity.findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        // Waits for any toast, since the message text comes from the server; only that it is
        // non-empty and that the screen stays open are checked.
        BackendStandIn.idleUntil { ShadowToast.getLatestToast() != null }
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun theAgreementAndPrivacyLinksOpenTheirPages() {
        val activity = open(0)
        activity.findViewById<android.view.View>(R.id.tv_agreement).performClick()
        assertEquals(LoginProtocolActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<android.view.View>(R.id.tv_privacy).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        // The privacy link goes through WebActivity with a Banner extra, while the agreement has
        // its own activity.
        assertEquals("隐私政策", (web.getSerializableExtra("extra_banner") as Banner).title)
    }

    @Test
    fun aBadPhoneOrNoConsentIsRefusedBeforeAnyRequest() {
        val activity = open(1)
        // The checks run in order with no request made. Without consent even a seven-digit number
        // gets the consent toast. Once consent is given, the length is checked, and then the
        // number's form, so 12800000000 still fails with eleven digits.
        activity.fill(R.id.et_phone, "1380000")
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        activity.findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals("手机号位数不对!", ShadowToast.getTextOfLatestToast())
        activity.fill(R.id.et_phone, "12800000000")
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals("手机号不正确!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
