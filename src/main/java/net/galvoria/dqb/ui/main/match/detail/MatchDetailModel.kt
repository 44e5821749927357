/*
 * Loads a football match's live detail into the LiveDetail LiveData and sends focus requests for a
 * match. Each request runs inside launchRequest with the lastSign cached at the moment of the
 * call. Callers observe LiveDetail for the detail, while the focus response data reaches only the
 * callback.
 */
package net.galvoria.dqb.ui.main.match.detail

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import live.LiveDetailBean
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class MatchDetailModel : BaseViewModel() {

    val LiveDetail = MutableLiveData<LiveDetailBean>()

    fun fetchFootballLiveMatchInfo(
        matchid: Int,
        successCallBack: () -> Any = {}
    ) {
        launchRequest {
            // The sign is read from CacheManager on each call, so a newly cached sign is used by
            // the next request.
            val lastSign = CacheManager.lastSign
            val body = DataRepository.getFootballLiveMatchInfo(lastSign, matchid)
            handleResponse(body) {
                // LiveDetail is set before the callback runs, so the callback can already read the
                // new value.
                LiveDetail.value = it.data
                successCallBack.invoke()
            }
        }
    }

    fun fetchFootballMatchFocus(
        matchid: Int,
        type: Int,
        event: Int,
        successCallBack: (Any?) -> Any = {}
    ) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val body = DataRepository.setFootballMatchFoucse(lastSign, matchid, type, event)
            handleResponse(body) {
                successCallBack.invoke(it.data)
            }
        }
    }

    /**
     * Nothing loads on start; data arrives only through the two fetch methods.
     */
    override fun start() {}
}
