/*
 * Settings screen that shows the cache size and clears it, logs the user out, opens the profile,
 * about, privacy and agreement pages, and toggles two on/off preferences. Shared state lives in
 * App.appViewModel: user info drives the registration date in UserSettingViewModel, and a
 * forever-observed logout event finishes this screen. A logged-in user whose has_password is not 1
 * must set a password in a reusable dialog before logout runs. After a successful set-password
 * request, exitPerform is called, which ends in the logout callback and onBackPressed.
 */
package net.galvoria.dqb.ui.main.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Selection
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.showConfirmDialog
import com.evbevia.lib_base.http.RetrofitManager
import com.evbevia.lib_base.widgets.ClearEditText
import config.getPrivacyPolicyUrl
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityUserSettingBinding
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.login.other.LoginProtocolActivity
import net.galvoria.dqb.ui.main.mine.aboutus.AboutUsActivity
import net.galvoria.dqb.ui.main.mine.userinfo.UserInfoEditActivity
import net.galvoria.dqb.ui.web.WebActivity
import utils.deleteDir
import util.DateUtil.getStringDate
import utils.getTotalCacheSize

/**
 * 设置
 */
class UserSettingActivity : BaseActivity<UserSettingViewModel, ActivityUserSettingBinding>(R.layout.activity_user_setting) {
    /**
     * Starts the screen with no extras, so everything shown is read from UserManager, CacheManager
     * and App.appViewModel.
     */
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserSettingActivity::class.java))
        }
    }

    /**
     * Built once by showSetPasswordDialog and reused, so its view listeners are attached a single
     * time.
     */
    private var passwordDialog: MaterialDialog? = null

    /**
     * Registered with observeForever, so it is not tied to this activity's lifecycle; onDestroy
     * must pass this same instance to removeObserver. It finishes only on true, and false is
     * ignored.
     */
    private val observer: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Formats reg_time from the current userInfoLiveData value as yyyy-MM-dd while logged in;
     * otherwise the field shows "-".
     */
    private fun updateRegDate(result: UserInfoDataBean?) {
        val regDate = if (UserManager.isLogin()) {
            val userInfoDataBean = App.appViewModel.userInfoLiveData.value
            getStringDate(userInfoDataBean?.reg_time, "yyyy-MM-dd")
        } else {
            "-"
        }
        mViewModel.regDate.set(regDate)
    }

    /**
    退出 操作
     */
    private fun exitPerform() {
        // Clears cookies and the stored user before touching LiveData, so observers of these
        // values already see the logged-out state.
        CacheManager.lastSign = " "
        RetrofitManager.clearCookie()
        UserManager.logout()
        App.appViewModel.userInfoLiveData.value = null
        // userInfoLiveData is set synchronously, which immediately refreshes the date to "-",
        // while the login state is posted and arrives later.
        App.appViewModel.loginStateLiveData.postValue(false)
        //退出登陆
        App.appViewModel.onLogout {
            onBackPressed()
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Every emission, including the null set by exitPerform, recomputes the registration date.
        App.appViewModel.userInfoLiveData.observe(this, {
            updateRegDate(it)
        })
        // Observed without an owner, so the observer keeps receiving logout events until onDestroy
        // removes it.
        App.appViewModel.logoutEvent.observeForever(observer)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.let { binding ->
            binding.i.text = getTotalCacheSize(this)
            //清除缓存
            binding.e.setOnClickListener {
                // The cache directory is deleted after confirmation, and then the external cache
                // too when external storage is mounted.
                showConfirmDialog(this, message = "确定清理缓存吗?", positiveText = "清理", onConfirm = {
                    val context: Context = this
                    deleteDir(context.cacheDir)
                    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                        if (context.externalCacheDir == null) {
                            Toast.makeText(context.applicationContext, "清理缓存失败", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        val externalCacheDir = context.externalCacheDir
                        // The success toast appears only when the external cache directory exists
                        // and deleteDir reports true.
                        if (externalCacheDir != null && deleteDir(externalCacheDir)) {
                            Toast.makeText(context.applicationContext, "清理缓存成功", Toast.LENGTH_LONG).show()
                        }
                    }
                    binding.i.text = getTotalCacheSize(this)
                    App.appViewModel.cacheCleared.value = null
                })
            }

            //退出登录
            binding.d.setOnClickListener {
                // Nothing happens when no user is stored. A has_password of 1 logs out at once;
                // any other value first asks the user to set a password.
                val user = UserManager.user
                if (user != null) {
                    if (user.has_password == 1) {
                        exitPerform()
                    } else {
                        showSetPasswordDialog()
                    }
                }

            }

            //个人资料
            binding.a.setOnClickListener {
                // A logged-out tap opens LoginActivity with type 0 and empty phone and source
                // extras, and does not open the editor.
                if (!UserManager.isLogin()) {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("USER_LOGIN_TYPE", 0)
                    intent.putExtra("USER_LOGIN_PHONE", "")
                    intent.putExtra("USER_LOGIN_FROM", "")
                    startActivity(intent)
                    return@setOnClickListener
                }
                UserInfoEditActivity.launch(this)
            }

            //关于我们
            binding.f.setOnClickListener {
                AboutUsActivity.launch(this)
            }

            //隐私政策
            binding.g.setOnClickListener {
                // The privacy page is opened as a Banner extra under "extra_banner", using the URL
                // built by getPrivacyPolicyUrl.
                val banner = Banner(bannerUrl = getPrivacyPolicyUrl(this), title = "隐私政策")
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("extra_banner", banner)
                startActivity(intent)
            }

            //用户协议
            binding.h.setOnClickListener {
                startActivity(Intent(this, LoginProtocolActivity::class.java))
            }

            binding.a.visibility = if (UserManager.isLogin()) View.VISIBLE else View.GONE
            //接收推送
            binding.c.isChecked = CacheManager.getPreferenceConfig("user_push", 1) == 1
            // Push changes go through setConfig to App.appViewModel.fetchAppSettingConfig.
            binding.c.setOnCheckedChangeListener { _, isChecked ->
                setConfig("user_push", if (isChecked) 1 else 2)
            }

            //接收通知
            binding.b.isChecked = CacheManager.getPreferenceConfig("user_setting", 1) == 1
            // This switch writes only through CacheManager.setPreferenceConfig and does not call
            // setConfig.
            binding.b.setOnCheckedChangeListener { _, isChecked ->
                CacheManager.setPreferenceConfig("user_setting", if (isChecked) 1 else 2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer so the app-wide LiveData does not keep this destroyed activity
        // alive.
        App.appViewModel.logoutEvent.removeObserver(observer)
    }

    /**
     * Moves the cursor to the end of the text, e.g. position 6 for a 6-character password, after
     * the transformation method is swapped.
     */
    private fun getFoucs(editText: EditText) {
        editText.requestFocus()
        val cs = editText.text
        Selection.setSelection(cs, cs.length)
    }

    private fun showSetPasswordDialog() {
        // The dialog is built only on first use; later calls just show the stored instance.
        if (passwordDialog == null) {
            val activityDialog = MaterialDialog(this)
                .cancelable(true)
                .cornerRadius(6f)
                .cancelOnTouchOutside(false)
            activityDialog.customView(R.layout.dialog_set_password, scrollable = false)
            // The dialog is capped at 90% of the screen width, e.g. 1080 px gives 972 px.
            activityDialog.maxWidth(literal = (resources.displayMetrics.widthPixels * 0.9).toInt())
            // Binding to this activity's lifecycle lets the dialog be dismissed along with it.
            activityDialog.lifecycleOwner(this)
            passwordDialog = activityDialog

            //取消--确认
            val popupView = activityDialog.getCustomView()

            val etPassword = popupView.findViewById<ClearEditText>(R.id.et_password)
            val checkBox = popupView.findViewById<CheckBox>(R.id.cb_show_password)
            // Checked shows the password in plain text and unchecked masks it. Focus and the
            // cursor are then restored to the field.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                etPassword.transformationMethod = if (!isChecked) {
                    //未选中，隐藏密码
                    PasswordTransformationMethod.getInstance()
                } else {
                    //选中，显示密码
                    HideReturnsTransformationMethod.getInstance()
                }
                getFoucs(etPassword)
            }

            // 关闭
            popupView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                // Closing the dialog still logs out, without setting a password.
                passwordDialog?.dismiss()
                exitPerform()
            }

            // 确定
            popupView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                val password = etPassword.text.toString()
                // An empty input shows a toast and sends no request.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(BaseApp.instance.applicationContext, "密码为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                doByPasswordRequest(password)
            }
        }
        passwordDialog?.show()
    }

    private fun doByPasswordRequest(password: String) {
        // The request reads CacheManager.lastSign before exitPerform overwrites it, so logout must
        // stay inside the success callback.
        mViewModel.featchSetPasswordOnly(password, {
            if (passwordDialog != null) passwordDialog!!.dismiss()
            exitPerform()
        })
    }

    /**
     * 推送设置
     */
    private fun setConfig(key: String, status: Int) {
        App.appViewModel.fetchAppSettingConfig(key, status)
    }
}
