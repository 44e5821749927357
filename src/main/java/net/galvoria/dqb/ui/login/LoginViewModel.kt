/*
 * Holds the login form's state and its network helpers. Three observable text fields hold what the
 * user types, and a derived flag reports whether login can be enabled. Suspend helpers
 * pass CacheManager.lastSign with the phone to DataRepository and hand the response's data field
 * to a caller-supplied callback through handleResponse; LoginActivity runs them.
 */
package net.galvoria.dqb.ui.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager

class LoginViewModel : BaseViewModel() {

    val account = ObservableField("")//输入的登录账号
    val password = ObservableField("")//输入的登录密码
    val smsCode = ObservableField("")//输入的验证码

    //验证账号和密码是不是被填充了
    val enableLogin = object : ObservableBoolean(account, password) {
        // Computed fresh on each read. Because account and password are passed as dependencies,
        // bindings re-read it whenever either field changes.
        override fun get(): Boolean {
            // Only the account is trimmed, so an account of "  " disables login but a password of
            // "  " counts as filled.
            return (!account.get()?.trim().isNullOrEmpty()) && (!password.get().isNullOrEmpty())
        }
    }

    /**
     * Prefills the account input with the last user name kept by UserManager.
     */
    override fun start() {
        account.set(UserManager.lastUserName)
    }

    suspend fun fetchAppSmsSend(phone: String, type: Int, successCall: (Any?) -> Unit) {
        handleResponse(DataRepository.getAppSmsSend(CacheManager.lastSign, phone, type)) {
            successCall.invoke(it.data)
        }
    }

    suspend fun fetchLoginByCode(phone: String, code: String, successCall: (Any?) -> Unit) {
        handleResponse(DataRepository.getLoginByCode(CacheManager.lastSign, phone, code)) {
            successCall.invoke(it.data)
        }
    }

    suspend fun fetchLoginByPwd(phone: String, password: String, successCall: (Any?) -> Unit) {
        handleResponse(DataRepository.getLoginByPwd(CacheManager.lastSign, phone, password)) {
            successCall.invoke(it.data)
        }
    }
}
