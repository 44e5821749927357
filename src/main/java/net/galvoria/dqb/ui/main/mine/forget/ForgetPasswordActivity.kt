/*
 * Runs the forgotten-password flow as two panels on one screen. llFirst takes the phone number and
 * requests an SMS code, and llNext takes the code and a new password and submits the reset.
 * viewType (0 or 1) records which panel is showing: it starts from the USER_FORGET_TYPE extra, and
 * onClick and onBackPressed change it after calling switchAnimation. Clicks are validated locally,
 * then forwarded to the view model, whose callbacks start the resend countdown or close the
 * screen.
 */
package net.galvoria.dqb.ui.main.mine.forget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.evbevia.lib_base.BaseApp
import json.JsonUtils
import utils.ListUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityForgetPasswordBinding
import org.json.JSONObject

/**
 * 忘记密码
 */
class ForgetPasswordActivity :
    BaseActivity<ForgetPasswordViewModel, ActivityForgetPasswordBinding>(
        R.layout.activity_forget_password
    ),
    View.OnClickListener {

    //0 验证手机号码界面 1 最后修改密码界面
    private var viewType = 0

    private var countDown: CountDown? = null

    companion object {
        fun launch(context: Context, loginType: String) {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            // initView parses this string as an integer: "0" opens the phone panel, and any other
            // number opens the password panel.
            intent.putExtra("USER_FORGET_TYPE", loginType)
            context.startActivity(intent)
        }
    }

    /**
     * 验证手机号
     */
    private fun checkPhoneNum(mobile: String): Boolean {
        // Length is checked before format, so a ten-digit entry gets the length message. Both
        // failures show a toast before returning false, so callers only need to return.
        if (mobile.length != 11) {
            //展示信息
            Toast.makeText(this, "手机号位数不对!", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!ListUtils.isValidPhone(mobile)) {
            //手机号格式错误
            //展示信息
            Toast.makeText(this, "手机号不正确!", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    private fun countTime(millisInFuture: Long) {
        countDown?.cancel()
        val time: CountDown = CountDown(millisInFuture, this)
        countDown = time
        time.start()
    }

    private fun initListen() {
        mBinding.rgisterPhone.setOnClickListener(this)
        mBinding.regainbtn.setOnClickListener(this)
        mBinding.resetSumittBtn.setOnClickListener(this)
    }

    /**
     * Returns true when the password must be rejected, that is, when it is empty or contains a
     * special character. Callers stop on true and proceed on false.
     */
    private fun ischeckPassword(password: String): Boolean {
        val isNull = TextUtils.isEmpty(password)
        if (isNull) {
            Toast.makeText(BaseApp.instance, "密码为空", Toast.LENGTH_SHORT).show()
            return true
        }
        if (JsonUtils.hasSpecialChar(password)) {
            Toast.makeText(BaseApp.instance, "不允许输入特殊符号!", Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    /**
     * animType 0 slides show in from the right and hide out to the left; any other value reverses
     * both directions. show becomes visible as its animation starts, while hide only goes GONE
     * when its animation ends, so both panels are on screen during the slide.
     */
    private fun switchAnimation(animType: Int, show: View, hide: View) {
        //显示的view的动画
        val animShow =
            AnimationUtils.loadAnimation(this, if (animType == 0) R.anim.fragment_push_right_in else R.anim.fragment_push_left_in)
        show.startAnimation(animShow)
        animShow.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                show.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                show.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        //隐藏的view的动画
        val animHide =
            AnimationUtils.loadAnimation(this, if (animType == 0) R.anim.fragment_push_left_out else R.anim.fragment_push_right_out)
        hide.startAnimation(animHide)
        animHide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                hide.clearAnimation()
                hide.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Sets visibility with no animation and is called once from initView. When the screen opens on
     * the second panel, resetPhone is filled from whatever the phone field holds.
     */
    private fun updateLoginType() {
        mBinding.llFirst.visibility = if (viewType == 0) View.VISIBLE else View.GONE
        mBinding.llNext.visibility =  if (viewType == 0) View.GONE else View.VISIBLE
        if (viewType == 1) {
            val mobile = mBinding.loginFiledPhone.text.toString()
            mBinding.resetPhone.text = ListUtils.maskPhone(mobile)
        }
    }

    override fun onBackPressed() {
        // Back on the password panel returns to the phone panel instead of closing. viewType is
        // still 1 when it is passed, which selects the reverse slide.
        if (viewType == 1) {
            switchAnimation(viewType, mBinding.llFirst, mBinding.llNext)
            viewType = 0
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        countDown?.cancel()
        countDown = null
        super.onDestroy()
    }


    override fun initView(savedInstanceState: Bundle?) {
        val type = intent.getStringExtra("USER_FORGET_TYPE")
        viewType = type?.let { Integer.parseInt(it) } ?: 0
        initListen()
        updateLoginType()
    }

    /**
     * The three checks are independent ifs. Each branch rereads the phone field and returns early
     * on any failed validation.
     */
    override fun onClick(paramView: View) {
        if(paramView == mBinding.regainbtn){
            val mobile = mBinding.loginFiledPhone.text.toString()
            if (!checkPhoneNum(mobile))
                return
            doSmsCodeRequest(mobile, 2)
        }
        if (paramView == mBinding.rgisterPhone) {
            val mobile = mBinding.loginFiledPhone.text.toString()
            if (!checkPhoneNum(mobile))
                return
            // viewType is 0 here, so the password panel slides in from the right, and viewType
            // becomes 1 only after the animation has started.
            switchAnimation(viewType, mBinding.llNext, mBinding.llFirst)
            viewType = 1
            mBinding.resetPhone.text = ListUtils.maskPhone(mobile)
        }
        if (paramView == mBinding.resetSumittBtn) {
            val mobile = mBinding.loginFiledPhone.text.toString()
            if (!checkPhoneNum(mobile))
                return
            val smsCode = mBinding.resetEdittext.text.toString()
            if (smsCode.isEmpty()) {
                //验证码为空
                Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show()
                return
            }
            val password = mBinding.loginFiledPassword.text.toString()
            if (ischeckPassword(password))
                return
            doResetPasswordRequest(mobile, smsCode, password)
        }
    }

    /**
     * Ticks once per second and writes to the activity's binding on every tick through the
     * reference it holds.
     */
    private class CountDown(millsinfuture: Long, private val activity: ForgetPasswordActivity) :
        CountDownTimer(millsinfuture, 1000) {
        override fun onFinish() {
            activity.mBinding.regainbtn.isEnabled = true
            activity.mBinding.regainbtn.text =  "获取验证码"
        }

        override fun onTick(millisUntilFinished: Long) {
            activity.mBinding.regainbtn.isEnabled = false
            // Integer division truncates, so 59500 ms left shows "59秒".
            activity.mBinding.regainbtn.text = (millisUntilFinished / 1000).toString() + "秒"
        }

    }


    /**
     * 重置密码
     */
    private fun doResetPasswordRequest(mobile: String, smsCode: String, password: String) {
        mViewModel.featchResetPassword(mobile, smsCode, password){
            Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * 发送验证码
     */
    private fun doSmsCodeRequest(mobile: String, type: Int) {
        mViewModel.fetchAppSmsSend(mobile, type){
            // The result is serialized to JSON and read back to get countdown in seconds. For
            // example, 60 becomes a 60000 ms timer that keeps the resend button disabled until it
            // finishes.
            val countdown = JSONObject(JsonUtils.toJson(it)).getInt("countdown")
            countTime(countdown * 1000L)
        }
    }

}
