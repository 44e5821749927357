/*
 * Sends the two password requests for the change-password screen. Each call runs inside
 * launchRequest, reads the cached last sign from CacheManager when the call is made, and passes
 * the server response to handleResponse. The result block ignores both of its arguments and
 * invokes successCall; the default successCall does nothing.
 */
package net.galvoria.dqb.ui.main.mine.password

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class UpdatePasswordModel : BaseViewModel() {
    /**
     * 校验原密码
     */
    fun featchUserCheckOldPassword(oldPass: String, successCall: () -> Any = {}) {
        launchRequest {
            handleResponse(
                DataRepository.userCheckOldPassword(
                    CacheManager.lastSign,
                    oldPass
                )
            ) { successCall.invoke() }
        }
    }

    /**
     *  设置新密码
     */
    fun featchUserSetNewPassword(oldPass: String, newPass: String, newPass2: String, successCall: () -> Any = {}) {
        launchRequest {
            handleResponse(
                DataRepository.userSetNewPassword(
                    CacheManager.lastSign,
                    oldPass,
                    newPass,
                    newPass2
                )
            ) { successCall.invoke() }
        }
    }

    /**
     * No work is needed at start; requests begin only from the screen's clicks.
     */
    override fun start() {}
}
