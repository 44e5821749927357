package net.galvoria.dqb.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityLoginBinding

/** Sign-in by phone and password or SMS code; USER_LOGIN_TYPE picks the form (0: sign-in / register). */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(R.layout.activity_login) {

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.start()
        mBinding.etPhone.setText(mViewModel.account.get())
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

        fun launch(context: Context) = context.startActivity(createIntent(context))

        fun start(context: Context, type: Int) =
            context.startActivity(createIntent(context).putExtra("USER_LOGIN_TYPE", type))
    }
}
