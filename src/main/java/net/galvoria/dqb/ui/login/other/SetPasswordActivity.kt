/*
 * Lets the user set a password, using the phone and code passed in the launching Intent, and then
 * finishes the login. The sure button calls submitPassword. It checks both fields, requires them
 * to match and asks SetPasswordViewModel to submit. When the request succeeds, it stores the
 * returned sign in CacheManager and runs the app-wide login check. That check's callback posts
 * true to the shared loginStateLiveData. This activity observes that value from createObserve
 * until onDestroy and finishes itself on true.
 */
package net.galvoria.dqb.ui.login.other

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.dismissLoading
import com.evbevia.lib_base.ext.showLoading

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.ActivitySetPasswordBinding

import util.StringFormatter
import util.RequestEventFactory
import json.JsonUtils
import util.SportsConfig

import org.json.JSONObject

/**
 * 密码设置
 */
class SetPasswordActivity :
    BaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding>(R.layout.activity_set_password) {

    companion object {
        fun submitPassword(binding: ActivitySetPasswordBinding, act: SetPasswordActivity) = with(binding) {
            val password = editPassword.text.toString()
            val surePassword = editPasswordAgain.text.toString()
            // ischeckPassword returns true when a value is rejected, and it has already shown its
            // toast. If the first field fails, the second field is not checked.
            if (act.ischeckPassword(password) || act.ischeckPassword(surePassword)) {
                return@with
            }
            if (password != surePassword){
                RequestEventFactory.showToast(BaseApp.instance, "两次输入不一致", 0)
                return@with
            }
            val devId = SportsConfig.getDeviceId(act)
            val model = act.mViewModel
            // Needs the LOGIN_PHONE and LOGIN_CODE extras that initView read; if either is null,
            // the non-null assertion throws.
            val loginPhone = act.loginPhone!!
            val loginCode = act.loginCode!!
            model.fetchLoginSetPassword(loginPhone, loginCode, password, surePassword, devId) {
                act.showLoading("")
                // The success data is turned into JSON and parsed again to read its sign field;
                // JSONObject.getString throws if sign is missing.
                val lastSign = JSONObject(JsonUtils.toJson(it)).getString("sign")
                CacheManager.lastSign = lastSign
                App.appViewModel.fetchLoginCheck {
                    //登录完成，隐藏加载框
                    act.dismissLoading()
                    App.appViewModel.loginStateLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * 登录成功
     */
    private val loginSuccess: Observer<Boolean> by lazy { Observer<Boolean> { if (it) { finish() } } }

    private var loginPhone: String? = null
    private var loginCode: String? = null

    override fun createObserve() {
        super.createObserve()
        // observeForever ignores the lifecycle, so the removeObserver call in onDestroy is what
        // stops loginSuccess from firing after the activity is destroyed.
        App.appViewModel.loginStateLiveData.observeForever(loginSuccess)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.appViewModel.loginStateLiveData.removeObserver(loginSuccess)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginPhone = intent.getStringExtra("LOGIN_PHONE")
        loginCode = intent.getStringExtra("LOGIN_CODE")
        mBinding.btnSure.setOnClickListener {
            submitPassword(mBinding, this)
        }
    }

    /**
     * 验证输入密码
     */
    fun ischeckPassword(password: String): Boolean = when {
        // An empty field and a field with a special character are both rejected by returning true,
        // which stops submission.
        TextUtils.isEmpty(password) -> {
            StringFormatter.showToast(BaseApp.instance, "context", "", 0)
            true
        }
        JsonUtils.hasSpecialChar(password) -> {
            StringFormatter.showToast(BaseApp.instance, "context", "", 0)
            true
        }
        else -> {
            false
        }
    }

}
