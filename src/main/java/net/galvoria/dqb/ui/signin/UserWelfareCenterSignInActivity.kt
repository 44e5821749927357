/*
 * Connects the layout's back and sign-in buttons. A sign-in goes through SignInViewModel, which
 * calls DataRepository inside launchRequest with CacheManager.lastSign and the given id and hands
 * the response to a callback. The activity shows the server's msg in a toast for every response it
 * receives, and only on ApiResponse.SUCCESS asks WelfareSignInView to load again.
 */
package net.galvoria.dqb.ui.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import cn.belrotec.score.module.mine.model.signin.WelfareSignInView
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.ActivityWelfareCenterSigninBinding

/** The welfare centre: today's sign-in and its rewards; 签到 signs in and reloads the rewards. */
class UserWelfareCenterSignInActivity :
    BaseActivity<UserWelfareCenterSignInActivity.SignInViewModel, ActivityWelfareCenterSigninBinding>(R.layout.activity_welfare_center_signin) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserWelfareCenterSignInActivity::class.java))
        }
    }

    /** Sends the sign-in of the welfare centre. */
    class SignInViewModel : BaseViewModel() {
        override fun start() {}

        fun fetchWelfareReceiveSignIn(id: Int, done: (ApiResponse<Any>) -> Unit) {
            // done is called with whatever response the repository call returns within
            // launchRequest's block.
            launchRequest { done(DataRepository.getWelfareReceiveSignIn(CacheManager.lastSign, id)) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.tvWelfareBack).setOnClickListener { finish() }
        val signInView = findViewById<WelfareSignInView>(R.id.weSignInView)
        signInView.vBinding.btnSignIn.setOnClickListener {
            // This screen always sends id 0.
            mViewModel.fetchWelfareReceiveSignIn(0) { resp ->
                Toast.makeText(applicationContext, resp.msg, Toast.LENGTH_SHORT).show()
                // Any other code leaves the sign-in view as it was, after the toast.
                if (resp.code == ApiResponse.SUCCESS) signInView.load()
            }
        }
    }
}
