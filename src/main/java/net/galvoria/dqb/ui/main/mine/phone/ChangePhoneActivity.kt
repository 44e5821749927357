/*
 * Walks the user through changing their phone number in three steps: verify the current number by
 * SMS code, then enter and verify a new number, then offer a jump to login. selectType records the
 * current step. Each step has its own container (llOldNum, llNewNum, llJumpLogin). When a
 * view-model callback for a step runs, the next container slides in, the current one slides out,
 * and updateView records the new step. The back button reads selectType to decide what happens
 * next. Both code buttons share one timer field and countTime, which picks the label to count down
 * on from selectType.
 */
package net.galvoria.dqb.ui.main.mine.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.R
import json.JsonUtils
import util.StringFormatter
import utils.ListUtils
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityChangePhoneBinding
import net.galvoria.dqb.ui.login.LoginActivity
import org.json.JSONObject
import utils.ShowAnimationListener
import utils.HideAnimationListener

class ChangePhoneActivity : BaseActivity<ChangePhoneModel, ActivityChangePhoneBinding>(
    net.galvoria.dqb.R.layout.activity_change_phone
) {
    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null
    // 0 为原手机验证页面、1 为新手机设置页面、2 为跳转登录页面
    private var selectType = 0

    /**
     * Ticks once per second. Each tick disables the label and shows the whole seconds left, using
     * integer division, so 59500 ms shows "59秒". On finish it re-enables the label and restores
     * the request prompt.
     */
    private class TextCountDownTimer(millisInFuture: Long, private val finalText: TextView) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            finalText.isEnabled = true
            finalText.text = "获取验证码"
        }

        override fun onTick(millisUntilFinished: Long) {
            finalText.isEnabled = false
            finalText.text = "${millisUntilFinished / 1000}秒"
        }
    }

    /**
     * 开始倒计时
     * @param countTime 毫秒
     */
    private fun countTime(countTime: Long) {
        // The label is chosen by the current step, so the countdown must start while selectType
        // still matches the step where the code was requested.
        val tv = if (selectType == 0) mBinding.tvGetOldCode else mBinding.tvGetNewCode
        timer?.cancel()
        timer?.onFinish()
        timer = TextCountDownTimer(countTime, tv).start()
    }

    /**
     * Empty or null input fails the isEmpty check before `!!` is reached, so the assertion is
     * never evaluated on null.
     */
    private fun isPhoneNumValid(phone: String?): Boolean {
        //手机号是否合法
        return (!TextUtils.isEmpty(phone) && ListUtils.isPhoneNumber(phone!!))
    }

    /**
     * Only step 0 copies the logged-in user's phone into tvOldPhone. That text is later sent as
     * the old number by both the verify and submit actions. If the user is null or has no phone,
     * the field keeps whatever it already shows.
     */
    private fun updateView(updateType: Int) {
        selectType = updateType
        UserManager.user?.apply {
            if (!TextUtils.isEmpty(phone) && selectType == 0) {
                mBinding.tvOldPhone.setText(phone)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.binding.ivBack.setOnClickListener {
            // From step 1, back slides the old-number container in and the new-number one out,
            // returning to step 0. From step 2, back opens LoginActivity with the same extras as
            // tvToLogin and does not finish this screen.
            if (selectType == 1) {
                //新手机页面返回原手机页面
                val clCodeCheck = mBinding.llOldNum
                val clPhoneInput = mBinding.llNewNum
                val slideIn = AnimationUtils.loadAnimation(this, R.anim.fragment_push_left_in)
                clCodeCheck.startAnimation(slideIn)
                slideIn.setAnimationListener(ShowAnimationListener(clCodeCheck))
                val slideOut = AnimationUtils.loadAnimation(this, R.anim.fragment_push_right_out)
                clPhoneInput.startAnimation(slideOut)
                slideOut.setAnimationListener(HideAnimationListener(clPhoneInput))
                updateView(0)
            } else if (selectType == 0) {
                finish()
            } else {
                //重新登录并选中手机号登录
                Intent(this, LoginActivity::class.java).apply {
                    putExtra("USER_LOGIN_TYPE", 0)
                    putExtra("USER_LOGIN_PHONE", "")
                    putExtra("USER_LOGIN_FROM", "")
                    startActivity(this)
                }
            }
        }

        //获取原手机验证码
        mBinding.tvGetOldCode.setOnClickListener {
            // The displayed old number is sent without a format check. The old-number request
            // passes 3 as the second argument, and the new-number request passes 4.
            doGetOldSmsCodeRequest(mBinding.tvOldPhone.text.toString(), 3)
        }

        //获取新手机验证码
        mBinding.tvGetNewCode.setOnClickListener {
            val phone = mBinding.etNewPhone.text.toString()
            // If the new number is invalid, nothing happens and no message is shown.
            if (isPhoneNumValid(phone)) {
                doGetOldSmsCodeRequest(phone, 4)
            }
        }
        mBinding.tvToLogin.setOnClickListener {
            Intent(this, LoginActivity::class.java).apply {
                putExtra("USER_LOGIN_TYPE", 0)
                putExtra("USER_LOGIN_PHONE", "")
                putExtra("USER_LOGIN_FROM", "")
                startActivity(this)
            }
        }
        mBinding.tvNext.setOnClickListener {
            val phone = mBinding.tvOldPhone.text.toString()
            val code = mBinding.etOldCode.text.toString()
            // This only rejects an empty code. Whether the code is correct is left to
            // doUserCheckOldRequest.
            if (!ischeckCode(code)) {
                StringFormatter.showToast(BaseApp.instance, "context", "验证码错误", 0)
                return@setOnClickListener
            }
            doUserCheckOldRequest(phone, code)
        }
        mBinding.tvSubmit.setOnClickListener {
            // Submit sends the old number and old code again, together with the new pair, so all
            // four reach featchUserSetNewPhone.
            val phone = mBinding.tvOldPhone.text.toString()
            val code = mBinding.etOldCode.text.toString()
            val newPhone = mBinding.etNewPhone.text.toString()
            val newCode = mBinding.etNewCode.text.toString()
            if (!ischeckCode(code)){
                StringFormatter.showToast(BaseApp.instance, "context", "验证码错误", 0)
                return@setOnClickListener
            }
            if (!ischeckCode(newCode)){
                StringFormatter.showToast(BaseApp.instance, "context", "验证码错误", 0)
                return@setOnClickListener
            }
            if (!isPhoneNumValid(newPhone)){
                StringFormatter.showToast(BaseApp.instance, "context", "手机号不正确", 0)
                return@setOnClickListener
            }
            doUserSetNewPhoneRequest(phone,code,newPhone,newCode)
        }

        // This runs while selectType still holds its initial 0, so only the old-number container
        // starts visible.
        mBinding.llOldNum.visibility = if (selectType == 0) View.VISIBLE else View.GONE
        mBinding.llNewNum.visibility = if (selectType == 1) View.VISIBLE else View.GONE
        mBinding.llJumpLogin.visibility = if (selectType == 2) View.VISIBLE else View.GONE

        updateView(0)
    }

    override fun onDestroy() {
        // Cancelling stops later ticks from writing to the labels after the screen is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    //请求获取验证码接口
    private fun doGetOldSmsCodeRequest(phone: String, countryNo: Int) {
        mViewModel.fetchAppSmsSend(phone, countryNo) {
            // The response is serialized back to JSON and its "countdown" value is read as
            // seconds. For example, 60 becomes 60000 ms for countTime. If the key is missing,
            // getInt throws JSONException.
            val data = JsonUtils.toJson(it)
            val countdown = JSONObject(data).getInt("countdown")
            countTime(countdown.toLong() * 1000)
        }
    }

    //请求验证原手机
    private fun doUserCheckOldRequest(phone: String, code: String) {
        // The callback slides the new-number container in from the right and the old-number one
        // out to the left, then moves to step 1.
        mViewModel.featchUserCheckOldPhone(phone, code) {
            val clPhoneCheck = mBinding.llNewNum
            val clPhoneInput = mBinding.llOldNum
            val slideIn = AnimationUtils.loadAnimation(this, R.anim.fragment_push_right_in)
            clPhoneCheck.startAnimation(slideIn)
            slideIn.setAnimationListener(ShowAnimationListener(clPhoneCheck))
            val slideOut = AnimationUtils.loadAnimation(this, R.anim.fragment_push_left_out)
            clPhoneInput.startAnimation(slideOut)
            slideOut.setAnimationListener(HideAnimationListener(clPhoneInput))
            updateView(1)
        }
    }

    //设置新手机
    private fun doUserSetNewPhoneRequest(phone: String, code: String,newPhone:String,newCode:String) {
        // The callback replaces the new-number container with the jump-to-login container using
        // the same animations, then moves to step 2.
        mViewModel.featchUserSetNewPhone(phone,code,newPhone,newCode) {
            val clPhoneCheck = mBinding.llJumpLogin
            val clPhoneInput = mBinding.llNewNum
            val slideIn = AnimationUtils.loadAnimation(this, R.anim.fragment_push_right_in)
            clPhoneCheck.startAnimation(slideIn)
            slideIn.setAnimationListener(ShowAnimationListener(clPhoneCheck))
            val slideOut = AnimationUtils.loadAnimation(this, R.anim.fragment_push_left_out)
            clPhoneInput.startAnimation(slideOut)
            slideOut.setAnimationListener(HideAnimationListener(clPhoneInput))
            updateView(2)
        }
    }
    private fun ischeckCode(code:String): Boolean{
       return !TextUtils.isEmpty(code)
    }

    companion object {
        /**
         * Starts the screen with no extras, so it always opens at step 0.
         */
        fun launch(context: Context) {
            val intent = Intent(context, ChangePhoneActivity::class.java)
            context.startActivity(intent)
        }
    }
}
