/*
 * Runs a three-stage password change screen: check the current password, enter the new one twice,
 * then show a panel that leads to login. The stage lives in selectType and changes only through
 * updateView, which callers run after starting a slide animation that swaps the visible panel.
 * Each submit is checked locally with ischeckPassword, then sent through UpdatePasswordModel,
 * whose success callback moves to the next stage. After a successful change, exitPerform logs the
 * user out, so jumpLogin is the only way on from the last stage.
 */
package net.galvoria.dqb.ui.main.mine.password

import util.StringFormatter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.R
import com.evbevia.lib_base.http.RetrofitManager
import json.JsonUtils
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.AppViewModel
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityUpdatePasswordBinding
import net.galvoria.dqb.ui.login.LoginActivity
import utils.HideAnimationListener
import utils.ShowAnimationListener
import java.util.regex.Pattern

class UpdatePasswordActivity : BaseActivity<UpdatePasswordModel, ActivityUpdatePasswordBinding>(net.galvoria.dqb.R.layout.activity_update_password) {

    // 0 校验原密码, 1 设置新密码, 2 修改成功
    private var selectType = 0

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // Listeners follow the view, not its label: the title bar goes to login,
            // tvSubmitNewPassword runs the old-password check and tvJumpLogin submits the new
            // password.
            titleBar.setOnClickListener { onJumpLoginClick(it) }
            tvSubmitNewPassword.setOnClickListener { onVerifyOldPasswordClick(it) }

            tvJumpLogin.setOnClickListener { onSubmitNewPasswordClick(it) }
            // selectType is still 0 here, so only the old-password panel shows; later panel swaps
            // are done with animations, not by these lines.
            llOldPassword.visibility = if (selectType == 0) View.VISIBLE else View.GONE
            llNewPassword.visibility = if (selectType == 1) View.VISIBLE else View.GONE
            llJumpLogin.visibility = if (selectType == 2) View.VISIBLE else View.GONE
        }
        updateView(0)
    }

    private fun onVerifyOldPasswordClick(view: View) {
        // 华为 8.1 及以上手动收起软键盘
        if ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT >= 27) {
            val focusView = currentFocus
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus is null when no view holds focus, and then there is no window token to
            // hide the keyboard from.
            if (focusView != null) {
                manager.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        mBinding.run {
            val oldPassword = etVerifyPassword.text.toString()
            // ischeckPassword returns true for rejected input after it has already shown its
            // toast, so the click just stops.
            if (ischeckPassword(oldPassword)) return
            doGetOldPasswordRequest(oldPassword)
        }
    }

    private fun onSubmitNewPasswordClick(view: View) {
        // 华为 8.1 及以上手动收起软键盘
        if ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT >= 27) {
            val focusView = currentFocus
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (focusView != null) {
                manager.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        mBinding.run {
            // The current password is read again from the stage-0 field, which still holds the
            // value that passed the earlier check.
            val oldPassword = etVerifyPassword.text.toString()
            val newPassword = etOldPassword.text.toString()
            if (ischeckPassword(newPassword)) return
            val newPassword2 = etNewPassword.text.toString()
            if (ischeckPassword(newPassword2)) return
            // Each entry has already passed the empty and special-character checks; for example
            // "abc123" and "abc124" both pass but differ, so a toast is shown and no request is
            // sent.
            if (newPassword != newPassword2) {
                StringFormatter.showToast(BaseApp.instance, "context", "两次输入不一致", 0)
                return
            }
            doUserSetNewPasswordRequest(oldPassword, newPassword, newPassword2)
        }
    }

    private fun exitPerform() {
        // The stored sign, the HTTP cookies and the login are cleared before the shared user state,
        // so observers of the App live data see a logged-out user; the login check then runs on
        // the App instance.
        CacheManager.lastSign = " "
        RetrofitManager.clearCookie()
        UserManager.logout()
        App.appViewModel.apply {
            userInfoLiveData.value = null
            loginStateLiveData.postValue(false)
            fetchLoginCheck()
        }
    }


    private fun updateView(type: Int) {
        // Only records the stage and does not change visibility, so callers start their animations
        // first.
        selectType = type
    }

    /**
     * Returns true for invalid input; emptiness is checked before special characters, so an empty
     * string gets only the empty-password toast.
     */
    private fun ischeckPassword(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            StringFormatter.showToast(BaseApp.instance, "context", "密码为空", 0)
            return true
        }
        if (JsonUtils.hasSpecialChar(password)) {
            StringFormatter.showToast(BaseApp.instance, "context", "不允许输入特殊符号!", 0)
            return true
        }
        return false
    }

    private fun doGetOldPasswordRequest(oldPassword: String) {
        // The lambda is the success callback: it slides the new-password panel in from the right,
        // slides the old one out to the left, then moves to stage 1.
        mViewModel.featchUserCheckOldPassword(oldPassword) {
            mBinding.run {
                val enterAnim = AnimationUtils.loadAnimation(this@UpdatePasswordActivity, R.anim.fragment_push_right_in)
                llNewPassword.startAnimation(enterAnim)
                enterAnim.setAnimationListener(ShowAnimationListener(llNewPassword))
                val exitAnim = AnimationUtils.loadAnimation(this@UpdatePasswordActivity, R.anim.fragment_push_left_out)
                llOldPassword.startAnimation(exitAnim)
                exitAnim.setAnimationListener(HideAnimationListener(llOldPassword))
            }
            updateView(1)
        }
    }


    override fun onBackPressed() {
        swichBackType()
    }

    private fun swichBackType() {
        // Stage 1 plays the mirrored animations and goes back to stage 0; stage 0 closes the
        // screen; stage 2 or any other value goes to login, since the session has already been
        // ended.
        when (selectType) {
            1 -> {
                mBinding.run {
                    val enterAnim = AnimationUtils.loadAnimation(this@UpdatePasswordActivity, R.anim.fragment_push_left_in)
                    llOldPassword.startAnimation(enterAnim)
                    enterAnim.setAnimationListener(ShowAnimationListener(llOldPassword))
                    val exitAnim = AnimationUtils.loadAnimation(this@UpdatePasswordActivity, R.anim.fragment_push_right_out)
                    llNewPassword.startAnimation(exitAnim)
                    exitAnim.setAnimationListener(HideAnimationListener(llNewPassword))
                }
                updateView(0)
            }
            0 -> finish()
            else -> jumpLogin()
        }
    }

    /**
     * 修改成功 跳登录
     */
    private fun doUserSetNewPasswordRequest(oldPassword: String, newPassword: String, newPassword2: String) {
        // On success the final panel slides in, the stage becomes 2 and exitPerform logs out;
        // refreshFlagLiveData is posted true here and set false again by jumpLogin.
        mViewModel.featchUserSetNewPassword(oldPassword, newPassword, newPassword2) {
            mBinding.run {
                val enterAnim = AnimationUtils.loadAnimation(this@UpdatePasswordActivity, R.anim.fragment_push_right_in)
                llJumpLogin.startAnimation(enterAnim)
                enterAnim.setAnimationListener(ShowAnimationListener(llJumpLogin))
                val exitAnim = AnimationUtils.loadAnimation(this@UpdatePasswordActivity, R.anim.fragment_push_left_out)
                llNewPassword.startAnimation(exitAnim)
                exitAnim.setAnimationListener(HideAnimationListener(llNewPassword))
            }
            updateView(2)
            exitPerform()
            App.appViewModel.refreshFlagLiveData.postValue(true)
        }
    }

    private fun onJumpLoginClick(view: View) = jumpLogin()

    private fun jumpLogin() {
        val loginPhone = ""
        val loginFrom = ""
        Intent(this, LoginActivity::class.java).apply {
            // The login screen is opened with type 0 and empty phone and origin extras.
            putExtra("USER_LOGIN_TYPE", 0)
            putExtra("USER_LOGIN_PHONE", loginPhone)
            putExtra("USER_LOGIN_FROM", loginFrom)
            this@UpdatePasswordActivity.startActivity(this)
        }
        // setValue updates the flag at once, so it is false before finish runs.
        App.appViewModel.refreshFlagLiveData.setValue(false)
        finish()
    }

    private fun compileExChar(str: String): Boolean {
        val limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val pattern = Pattern.compile(limitEx)
        val m = pattern.matcher(str)
        return m.find()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UpdatePasswordActivity::class.java))
        }

    }

}
