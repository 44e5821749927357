/*
 * Sends password-reset and verification-code requests through DataRepository inside coroutines,
 * attaching the cached CacheManager.lastSign to each, and passes results back through caller
 * callbacks run by handleResponse.
 */
package net.galvoria.dqb.ui.main.mine.forget

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class ForgetPasswordViewModel : BaseViewModel() {

    override fun start() {

    }

    /**
     * 重置密码
     */
    fun featchResetPassword(
        phone: String,
        code: String,
        password: String,
        successCall: () -> Any = {}
    ) {
        // The request runs inside launch, so this function returns at once; successCall runs
        // later, and only from the block given to handleResponse.
        launchRequest {
            handleResponse(
                DataRepository.setResetPassword(
                    CacheManager.lastSign,
                    phone,
                    code,
                    password
                )
            ) {
                successCall()
            }
        }
    }

    /**
     * 忘记密码的验证码
     */
    fun fetchAppSmsSend(
        phone: String,
        type: Int,
        successCall: (Any?) -> Any = {}
    ) {
        launchRequest {
            handleResponse(
                DataRepository.getAppSmsSend(
                    CacheManager.lastSign,
                    phone,
                    type
                )
            ) {
                // Only the response's data field reaches the caller; the default callback ignores
                // it.
                successCall(it.data)
            }
        }
    }
}
