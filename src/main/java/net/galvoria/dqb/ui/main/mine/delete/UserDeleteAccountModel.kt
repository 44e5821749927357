/*
 * Sends the account cancellation request with the cached sign and runs the caller's callback only
 * when fetch treats the response as successful.
 */
package net.galvoria.dqb.ui.main.mine.delete

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class UserDeleteAccountModel : BaseViewModel() {

    override fun start() {

    }

    /**
     * 注销账号请求
     */
    fun fetchLoginCancellation(successCallBack: () -> Any = {}) {
        launchRequest {
            // The sign is read inside the coroutine, at request time.
            val sign = CacheManager.lastSign
            handleResponse(DataRepository.getLoginCancellation(sign), success = {
                successCallBack.invoke()
            })
        }
    }
}
