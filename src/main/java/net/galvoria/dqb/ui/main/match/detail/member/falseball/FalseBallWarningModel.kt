/*
 * Fetches the false-ball warning for a match in a coroutine, signing the request with the last
 * cached sign, and publishes the outcome on two LiveData that the fragment observes.
 */
package net.galvoria.dqb.ui.main.match.detail.member.falseball

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class FalseBallWarningModel : BaseViewModel() {

    val falseBallInfo = MutableLiveData<Any>()
    val falseErrInfo = MutableLiveData<Any>()

    fun fetchFootballVipWarning(matchId: Int, errorCall: (e: Any?) -> Unit = {}) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getFootballVipWarning(sign, matchId)
            // Success posts the response data; a failure reaches falseErrInfo only for code 3000,
            // and other errors are passed to errorCall.
            handleResponse(response, { t ->
                falseBallInfo.value = t.data
            }, { e ->
                if (e.code == 3000) {
                    falseErrInfo.value = e.data
                } else {
                    errorCall(e)
                }
                false
            })
        }
    }

    override fun start() {}
}
