/*
 * Dialog that shows a WelfareSignInView and sends the sign-in request when the user taps. Any
 * message set before initViews is bound into the view. A tap on the view or on its sign-in button
 * launches a coroutine that calls DataRepository on the IO dispatcher with CacheManager.lastSign
 * and the tapped view's id. Back on the main thread, a success code dismisses the dialog, and a
 * toast shows the response msg either way.
 */
package cn.belrotec.score.module.mine.model.signin

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.evbevia.lib_base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseDialogFragment
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

/**
 * 用户签到弹出框
 */
class UserWelfareSignInDialog : BaseDialogFragment() {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    var message: String? = null

    var page: String? = null

    private val userWelfareCenterSignInAdapter by lazy {
        UserWelfareCenterSignInAdapter()
    }

    var signInView: WelfareSignInView? = null

    var job: Job? = null

    override fun initViews(view: View) {
        signInView = view.findViewById(R.id.weSignInView)
        // Both listeners pass the id of the view that was clicked, so the view and the button send
        // different ids.
        signInView?.setOnClickListener { btn ->
            doReceiveSignInRequest(btn.id)
        }
        signInView?.vBinding?.btnSignIn?.setOnClickListener { btn ->
            doReceiveSignInRequest(btn.id)
        }
        // With a null message, bindData is skipped and the view keeps its layout defaults.
        message?.let {
            signInView!!.bindData(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_welfare_signin
    }

    /**
     * 签到请求
     */
    private fun doReceiveSignInRequest(id: Int) {
        // lifecycleScope cancels the request if the fragment is destroyed. Each tap starts a new
        // coroutine, and job holds only the latest one.
        job = lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                DataRepository.getWelfareReceiveSignIn(
                    CacheManager.lastSign, id
                )
            }
            val code = resp.code
            // Codes 0 and 200 both count as success: the dialog closes before the toast. Any other
            // code leaves it open with only the toast. The application context keeps the toast
            // working after dismiss.
            if (code == 0 || code == 200) {
                dismiss()
                Toast.makeText(BaseApp.instance.applicationContext, resp.msg, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(BaseApp.instance.applicationContext, resp.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
