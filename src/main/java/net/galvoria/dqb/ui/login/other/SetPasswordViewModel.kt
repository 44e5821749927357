/*
 * Submits a new password for a phone and code inside launchRequest. It sends the cached lastSign
 * together with both password entries and the device id. The caller's successCall receives only
 * the response's data field, and start does nothing.
 */
package net.galvoria.dqb.ui.login.other

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class SetPasswordViewModel :  BaseViewModel(){
    override fun start() {
    }

    fun fetchLoginSetPassword(
        phone: String,
        code: String,
        password: String,
        password2: String,
        devId: String,
        successCall: (Any?) -> Unit
    ) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val data = DataRepository.getLoginSetPassword(lastSign, phone, code, password, password2, devId)
            // hand the response data to the caller on success
            handleResponse(data, { successCall(it.data) })
        }
    }

}
