package ext

import android.content.Context
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.ui.login.LoginActivity

/** Runs [block] with this context when the user is logged in; otherwise opens the login screen. */
fun Context.gotoLoginActivity(block: (Context) -> Unit) {
    if (UserManager.isLogin()) block(this) else LoginActivity.launch(this)
}
