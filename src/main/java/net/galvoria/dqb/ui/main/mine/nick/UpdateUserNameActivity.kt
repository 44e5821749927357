/*
 * Lets the user edit their nickname. initView seeds the view model's userName from the cached
 * name, and the save button validates the edited text before asking the view model to send it.
 * Apart from the back button, the screen closes when App's shared userNick is set. The view model
 * sets it only after a successful update, so a failed request leaves the screen open.
 */
package net.galvoria.dqb.ui.main.mine.nick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.evbevia.lib_base.BaseApp
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityUpdateUsernameBinding
import util.containsEmoji
import util.StringFormatter

class UpdateUserNameActivity : BaseActivity<UpdateUserNameModel, ActivityUpdateUsernameBinding>(R.layout.activity_update_username) {

    private var lastSetNick = 0

    companion object {
        fun launch(context: Context){
            context.startActivity(Intent(context,UpdateUserNameActivity::class.java))
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Any value emitted here, whatever it is, finishes the activity through
        // handleObservedFinish.
        App.appViewModel.userNick.observe(this, Observer { handleObservedFinish(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        val userNick = UserManager.lastUserName
        // This is the same cached name that onSaveClick compares against, so saving the untouched
        // text is rejected.
        mViewModel.userName.set(userNick)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener { onSaveClick() }

    }

    /**
     * Checks run in a fixed order: empty text, then isLawless (reported as emoji), then equality
     * with the cached name. Each failure shows a toast and returns before any request is made. For
     * example, if "abc" is cached and saved again, it passes the first two checks and stops at the
     * third with the new-nickname prompt.
     */
    private fun onSaveClick(){
        val userName = mBinding.etName.text.toString()
        if (TextUtils.isEmpty(userName)){
            StringFormatter.showToast(BaseApp.instance, "context", "昵称为空", 0)
            return
        }
        if (userName.containsEmoji()){
            StringFormatter.showToast(BaseApp.instance, "context", "禁止输入Emoji类型", 0)
            return
        }
        val userNick = UserManager.lastUserName
        if (userNick == userName){
            StringFormatter.showToast(BaseApp.instance, "context", "请输入新的昵称", 0)
            return
        }
        mViewModel.featchUpdateUserNick(userName)
    }


    private fun handleObservedFinish(s: Any?){
        finish()
    }
}
