/*
 * Runs the phone-number change requests: sending an SMS code, checking the old phone and binding a
 * new one. Each method passes CacheManager.lastSign and its arguments to a DataRepository call
 * inside launch and handleResponse, whose lambda runs the caller's callback.
 */
package net.galvoria.dqb.ui.main.mine.phone

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class ChangePhoneModel : BaseViewModel() {
    /**
     * Nothing is loaded when the model starts.
     */
    override fun start() {}

    //第一步验证原手机号
    fun featchUserCheckOldPhone(
        phone: String,
        code: String,
        successCall: () -> Unit = {}
    ) {
        launchRequest {
            handleResponse(
                DataRepository.userCheckOldPhone(CacheManager.lastSign, phone, code),
                {
                    successCall()
                }
            )
        }
    }

    //绑定新手机号
    fun featchUserSetNewPhone(
        phone: String, code: String,
        phone2: String, code2: String,
        successCall: () -> Unit = {}
    ) {
        launchRequest {
            // The old phone and code are sent again together with the new pair phone2 and code2.
            handleResponse(
                DataRepository.userSetNewPhone(CacheManager.lastSign, phone, code, phone2, code2),
                {
                    successCall()
                }
            )
        }
    }

    /**
     * 发送短信验证码
     */
    fun fetchAppSmsSend(
        phone: String, type: Int,
        successCall: (Any?) -> Unit = {}
    ) {
        launchRequest {
            handleResponse(
                DataRepository.getAppSmsSend(CacheManager.lastSign, phone, type),
                {
                    // Only this callback receives a value, the response data, which may be null.
                    successCall.invoke(it.data)
                }
            )
        }
    }

}
