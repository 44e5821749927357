/*
 * Lets the signed-in user edit their profile text. initView fills the field from the stored user
 * and wires the title bar's save action. That action validates the input and then hands it to
 * UpdateUserProfileModel. The result does not come back directly: the screen closes when
 * App.appViewModel.userProfileLiveData receives a value.
 */
package net.galvoria.dqb.ui.main.mine.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import com.evbevia.lib_base.BaseApp

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityUpdateUserProfileBinding

import util.containsEmoji

class UpdateUserProfileActivity : BaseActivity<UpdateUserProfileModel, ActivityUpdateUserProfileBinding>(R.layout.activity_update_user_profile) {

    private var userProfile: String? = null

    override fun createObserve() {
        super.createObserve()
        // Close the screen once the new profile has been saved
        App.appViewModel.userProfileLiveData.observe(this) { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Checks run in order: empty text, then emoji, then unchanged text. Each rejection shows a
        // short toast and returns without sending a request, so only text passing every check
        // reaches the view model.
        mBinding.titleBar.setRightTextClickListener("保存") {
            val profile = mBinding.etProfile.text.toString()
            if (TextUtils.isEmpty(profile)) {
                Toast.makeText(BaseApp.instance, "简介内容为空", Toast.LENGTH_SHORT).show()
                return@setRightTextClickListener
            }
            if (profile.containsEmoji()) {
                Toast.makeText(BaseApp.instance, "禁止输入Emoji类型", Toast.LENGTH_SHORT).show()
                return@setRightTextClickListener
            }
            if (null != userProfile && userProfile == profile) {
                Toast.makeText(BaseApp.instance, "请输入新的简介", Toast.LENGTH_SHORT).show()
                return@setRightTextClickListener
            }
            mViewModel.featchUpdateUserProfile(profile)
        }
        // Prefills the field with the stored user's current profile so editing starts from the
        // existing text.
        userProfile = UserManager.user?.profile!!
        mBinding.etProfile.setText(userProfile)
    }

    companion object {

        /**
         * No extras are passed because the screen reads the current profile from UserManager
         * itself.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, UpdateUserProfileActivity::class.java))
        }

    }

}
