/*
 * Hosts the help-center screen. initView wires four text views to handlers that open feedback,
 * complaints or the Unicorn customer-service chat, or that go to either the login screen or
 * account deletion depending on login state. Each target is started directly through its launch
 * helper or startActivity. A result launcher is registered in initView, and a RESULT_OK result
 * from it also opens account deletion. The view model does no work for this screen.
 */
package net.galvoria.dqb.ui.main.mine.helpcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityUserHelpCenterBinding
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.mine.complaints.ComplaintsReportActivity
import net.galvoria.dqb.ui.main.mine.delete.UserDeleteAccountActivity
import net.galvoria.dqb.ui.main.mine.feedback.FeedBackActivity

/**
 * 帮助中心
 */
class UserHelpCenterActivity : BaseActivity<UserHelpCenterModel,ActivityUserHelpCenterBinding>(R.layout.activity_user_help_center){


    private val observer = Observer<Any> { handleObserved(it) }

    companion object {
        fun launch(context: Context){
            context.startActivity(Intent(context,UserHelpCenterActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why the registration sits in initView and not inside a click handler.
        val activityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { handleActivityResult(it) }
       mBinding.apply {
           tvContent.setOnClickListener { onFeedbackClick() }
           tvOtherLogin.setOnClickListener { onServiceClick() }
           tvVersionContent.setOnClickListener { onLoginClick() }
           tvOtherService.setOnClickListener { onComplaintClick() }
       }
    }


    private fun onLoginClick(){
        // Logged-out users go to LoginActivity with login type 0 and empty phone and source
        // extras. Logged-in users go straight to the account-deletion screen.
        if (!UserManager.isLogin()) {
            val intent = Intent(this@UserHelpCenterActivity, LoginActivity::class.java)
            intent.putExtra("USER_LOGIN_TYPE", 0)
            intent.putExtra("USER_LOGIN_PHONE", "")
            intent.putExtra("USER_LOGIN_FROM", "")
            startActivity(intent)
        }else{
            UserDeleteAccountActivity.launch(this)
        }
    }

    /**
     * The chat gets a fixed title and a ConsultSource that carries the entry URL, the same title
     * and a custom information string.
     */
    private fun onServiceClick(){
        // 启动会话
        Unicorn.openServiceActivity(this, "示例客服",
            ConsultSource(
                "https://www.service.example/", "示例客服",
                "custom information string"
            ))
    }



    /**
     * 意见反馈
     */
    private fun onFeedbackClick() {
        FeedBackActivity.launch(this)
    }

    /**
     * 我要投诉
     */
    private fun onComplaintClick() {
        ComplaintsReportActivity.launch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }



    private fun handleActivityResult(activityResult: ActivityResult){
        // Only RESULT_OK leads on to account deletion. Cancelled or any other result codes are
        // ignored.
        if (activityResult.resultCode == Activity.RESULT_OK){
            UserDeleteAccountActivity.launch(this)
        }
    }


    /**
     * Any emitted value, including null, closes the screen, and the value itself is never read.
     */
    private fun handleObserved(obj: Any?){
        finish()
    }

}
