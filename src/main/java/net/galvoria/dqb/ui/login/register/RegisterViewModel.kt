/*
 * Holds the registration form fields for two-way data binding and submits them. The fields drive a
 * derived enable flag, and register() sends the values through DataRepository, then stores the
 * user name and runs the callback inside handleResponse's block.
 */
package net.galvoria.dqb.ui.login.register

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.UserManager

class RegisterViewModel : BaseViewModel() {

    val userName = ObservableField("")
    val pwd = ObservableField("")
    val pwdSure = ObservableField("")
    /**
     * Passing the three fields as dependencies makes this recompute whenever any of them changes.
     * Only the name is trimmed, so a name of only spaces disables the button, but a password of
     * only spaces does not.
     */
    val loginBtnEnable: ObservableBoolean = object : ObservableBoolean(userName, pwd,pwdSure) {
        override fun get(): Boolean {
            if (userName.get()?.trim().isNullOrEmpty() || pwd.get()
                    .isNullOrEmpty() || pwdSure.get().isNullOrEmpty())
                return false
            return true
        }
    }

    fun register(
        userName: String,
        pwd: String,
        pwdSure: String,
        successCall: () -> Any
    ) {
        launchRequest {
            val response = DataRepository.register(userName, pwd, pwdSure)
            handleResponse(response) {
                // The name is saved before successCall runs, so the callback can already read it.
                UserManager.lastUserName = userName
                successCall()
            }
        }
    }

    override fun start() {

    }

}
