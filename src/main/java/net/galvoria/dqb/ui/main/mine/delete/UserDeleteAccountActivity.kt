/*
 * Shows the account-deletion warning and holds the notice button behind a ten-second reading
 * countdown before it can hide the overlay. On confirmed deletion it wipes the local login state.
 * The delete button calls UserDeleteAccountModel, and that model's success callback clears the
 * sign, the token, the user store and the shared App login state before handing over to the login
 * screen.
 */
package net.galvoria.dqb.ui.main.mine.delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.text.HtmlCompat
import com.evbevia.lib_base.http.RetrofitManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityUserDeleteAccountBinding
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager

class UserDeleteAccountActivity :
    BaseActivity<UserDeleteAccountModel, ActivityUserDeleteAccountBinding>(R.layout.activity_user_delete_account) {

    private var timer: CountDownTimer? = null

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserDeleteAccountActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // The app name from resources fills the single %s placeholder, and the font tag
            // colours the first warning red.
            val textTip = String.format(
                "1.账号注销是一项不可逆的操作,<font color=\"#E65353\">一旦完成账号注销流程，" +
                        "您将无法再次登录并使用账号，您的身份信息将无法再次绑定任何%s账号。" +
                        "</font><br /><br />2.注销后，本账号及本账号中所有您的个人资料、历史信息" +
                        "（包括但不限于昵称、头像、消息记录、方案记录、账户权益）等都将被删除且无法恢复。" +
                        "<br /><br />3.本账号注销前，请您务必确定已清空或使用完毕本账号全部虚拟资产" +
                        "（包括但不限于球币、钻石），且确认您的会员权益已到期。",
                this@UserDeleteAccountActivity.resources.getString(R.string.app_name)
            )
            hintText.text = HtmlCompat.fromHtml(textTip, HtmlCompat.FROM_HTML_MODE_LEGACY)

            deleteButton.setOnClickListener {
                mViewModel.fetchLoginCancellation {
                    // Runs only after the server confirms deletion, and all credentials are
                    // cleared before jumpLogin, so the login flow starts from a logged-out state.
                    CacheManager.lastSign = " "
                    RetrofitManager.clearCookie()
                    UserManager.logout()
                    // userProfile is set at once, while isLogin is posted, so isLogin observers
                    // see false on a later main-thread pass.
                    App.appViewModel.userInfoLiveData.value = null
                    App.appViewModel.loginStateLiveData.postValue(false)
                    App.appViewModel.jumpLogin { onBackPressed() }
                }
            }
            noticeText.setOnClickListener {
                contentFrame.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the screen becomes visible, a new ten-second countdown starts and ticks once
        // per second.
        countTime(10000L)
    }

    override fun onStop() {
        timer?.cancel()
        super.onStop()
    }

    private fun countTime(millis: Long) {
        timer = CountTimer(millis)
        timer?.start()
    }

    inner class CountTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {
        override fun onFinish() {
            mBinding.noticeText.isClickable = true
            mBinding.noticeText.text = "确定"
        }

        override fun onTick(millisUntilFinished: Long) {
            mBinding.noticeText.isClickable = false
            // Integer division truncates the time left, so 9400 ms shows 9. The notice cannot be
            // clicked while ticking.
            mBinding.noticeText.text = "请阅读（${millisUntilFinished / 1000}）"
        }
    }
}
