/*
 * Runs the sign-in screen in one of two modes taken from the intent. Code mode shows the code row
 * and hands the get-code and login taps to LoginClickListener; password mode shows the password
 * field and signs in through loginByPwd. Each edit copies text into the view model's account,
 * smsCode and password, and requests read their input from there. A password sign-in ends in
 * onLoggedIn, which stores the user, updates the app-wide LiveData and finishes. Switching mode
 * relaunches the screen with the typed phone and finishes this one.
 */
package net.galvoria.dqb.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import com.evbevia.lib_base.ext.dismissLoading
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.showLoading
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityLoginBinding
import net.galvoria.dqb.ui.ip.ChangeIpActivity
import net.galvoria.dqb.ui.login.other.LoginProtocolActivity
import net.galvoria.dqb.ui.login.other.SetPasswordActivity
import net.galvoria.dqb.ui.web.WebActivity
import net.galvoria.dqb.data.bean.Banner
import config.getPrivacyPolicyUrl
import utils.ListUtils

/**
 * Sign-in by phone with an SMS code (USER_LOGIN_TYPE 0, which also registers a new phone) or with
 * a password (1). A signed-in user is stored and the screen ends with result -100; the fifth tap
 * on the title opens the server-address screen.
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(R.layout.activity_login) {
    /**
     * Counts title taps and is never reset, so from the fifth tap on, every tap opens the address
     * screen again.
     */
    var ipClickCount = 0
    /**
     * 0 is code mode; any other value gives password mode, since only 0 makes byCode true.
     */
    private var type = 0
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private var countDown: CountDownTimer? = null

    /** Consent to the agreement and privacy policy, asked for before any request. */
    val checkConsent: Boolean
        get() = findViewById<CheckBox>(R.id.cb_consent).isChecked.also {
            // Each read that finds the box unchecked also shows this toast, so read it once per
            // attempt.
            if (!it) Toast.makeText(this, R.string.login_need_consent, Toast.LENGTH_SHORT).show()
        }

    /**
     * Length is checked first: the 10-digit "1380013800" gets the length toast and never reaches
     * isValidPhone.
     */
    fun checkPhoneNum(mobile: String): Boolean {
        if (mobile.length != 11) {
            Toast.makeText(this, "手机号位数不对!", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!ListUtils.isValidPhone(mobile)) {
            Toast.makeText(this, "手机号不正确!", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("USER_LOGIN_TYPE", 0)
        mViewModel.start()
        // A non-empty phone from the intent replaces the view model's account; an empty or missing
        // extra keeps it.
        intent.getStringExtra("USER_LOGIN_PHONE")?.takeIf { it.isNotEmpty() }?.let { mViewModel.account.set(it) }
        mBinding.etPhone.setText(mViewModel.account.get())
        // Phone and code are trimmed on each edit.
        mBinding.etPhone.doAfterTextChanged { mViewModel.account.set(it.toString().trim()) }
        findViewById<EditText>(R.id.et_code).doAfterTextChanged { mViewModel.smsCode.set(it.toString().trim()) }
        // Unlike phone and code, the password is stored untrimmed, so spaces count.
        findViewById<EditText>(R.id.et_password).doAfterTextChanged { mViewModel.password.set(it.toString()) }

        val byCode = type == 0
        findViewById<TextView>(R.id.tv_title).apply {
            setText(if (byCode) R.string.login_title_code else R.string.login_title_password)
            setOnClickListener {
                ipClickCount++
                if (ipClickCount > 4) startActivity(Intent(this@LoginActivity, ChangeIpActivity::class.java))
            }
        }
        findViewById<View>(R.id.ll_code).visibility = if (byCode) View.VISIBLE else View.GONE
        findViewById<View>(R.id.et_password).visibility = if (byCode) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_switch).apply {
            setText(if (byCode) R.string.login_title_password else R.string.login_title_code)
            setOnClickListener {
                // Starts a new screen in the other mode carrying the typed phone; this one
                // finishes right after.
                launch(this@LoginActivity, if (byCode) 1 else 0, mBinding.etPhone.text.toString())
                finish()
            }
        }
        // LoginClickListener gets this activity and a code per button: 0 here, 3 for get code, 2
        // for code login.
        findViewById<View>(R.id.tv_forget).setOnClickListener(LoginClickListener(this, 0))
        findViewById<View>(R.id.tv_agreement).setOnClickListener { startActivity(Intent(this, LoginProtocolActivity::class.java)) }
        findViewById<View>(R.id.tv_privacy).setOnClickListener { WebActivity.launch(this, Banner(title = "隐私政策", bannerUrl = getPrivacyPolicyUrl(this))) }
        findViewById<View>(R.id.tv_get_code).setOnClickListener(LoginClickListener(this, 3))
        // Code mode hands the login tap to LoginClickListener; password mode calls loginByPwd.
        findViewById<View>(R.id.btn_login).setOnClickListener(if (byCode) LoginClickListener(this, 2) else View.OnClickListener { loginByPwd() })
    }

    private fun loginByPwd() {
        // Checks run in order: consent, then phone, then the loading dialog; a failed check shows
        // its toast and sends nothing.
        if (!checkConsent) return
        val phone = mViewModel.account.get() ?: ""
        if (!checkPhoneNum(phone)) return
        showLoading(getString(R.string.login_loading))
        // The password is sent as typed, and null becomes empty; onLoggedIn gets no codePhone, so
        // a password login never leads to the set-password screen.
        mViewModel.launchRequest { mViewModel.fetchLoginByPwd(phone, mViewModel.password.get() ?: "") { onLoggedIn(it) } }
    }

    /**
     * Keeps the user the server answered with, refreshes it app-wide and hands result -100 back; a
     * user who signed in by code and has no password yet goes on to set one.
     */
    fun onLoggedIn(data: Any?, codePhone: String? = null) {
        dismissLoading()
        // Round-trips data through JSON to turn whatever the request returned into a
        // UserInfoDataBean.
        val user = JsonUtils.fromJson(JsonUtils.toJson(data), UserInfoDataBean::class.java)
        UserManager.saveUser(user)
        // A null nick leaves the last user name as it was.
        user.nick?.let { UserManager.lastUserName = it }
        App.appViewModel.userInfoLiveData.value = user
        App.appViewModel.loginStateLiveData.value = true
        App.appViewModel.fetchUserData()
        // Only a caller passing codePhone can reach this; with has_password 0 the set-password
        // screen opens with that phone and the current code, and this screen still finishes below.
        if (codePhone != null && user.has_password == 0) {
            startActivity(
                Intent(this, SetPasswordActivity::class.java)
                    .putExtra("LOGIN_PHONE", codePhone).putExtra("LOGIN_CODE", mViewModel.smsCode.get())
            )
        }
        // -100 is the result a caller receives for a finished sign-in.
        setResult(-100)
        finish()
    }

    fun startCountDown() {
        val button = findViewById<TextView>(R.id.tv_get_code)
        button.isEnabled = false
        // Runs for 60 s with a tick each second; the label shows remaining whole seconds (45,300
        // ms left shows 45), and the button is enabled again on finish.
        countDown = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                button.text = getString(R.string.login_code_wait, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                button.isEnabled = true
                button.setText(R.string.login_get_code)
            }
        }.start()
    }

    /**
     * Any request failure closes the loading dialog; a null message shows no toast.
     */
    override fun requestError(msg: String?) {
        dismissLoading()
        msg?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroy() {
        // Cancelling keeps later ticks from touching the button after the screen is destroyed.
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

        /**
         * Both extras are always set; initView ignores an empty phone.
         */
        fun launch(context: Context, type: Int = 0, phone: String = "") = context.startActivity(
            createIntent(context).putExtra("USER_LOGIN_TYPE", type).putExtra("USER_LOGIN_PHONE", phone)
        )

        fun start(context: Context, type: Int) = launch(context, type)
    }
}
