/*
 * View model that loads a match's live detail and sends focus changes through
 * DataBasketBallRepository, signing each request with the cached last sign. Results reach callers
 * through LiveDetail or the success callbacks.
 */
package net.galvoria.dqb.ui.main.basketball.detail

import androidx.lifecycle.MutableLiveData
import live.LiveDetailBean
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager

class MatchBasketBallDetailModel : BaseViewModel() {

    /**
     * Holds the latest live detail, so observers see each successful fetch.
     */
    val LiveDetail = MutableLiveData<LiveDetailBean>()

    override fun start() {

    }

    fun fetchFootballLiveMatchInfo(matchid: Int, successCallBack: () -> Any = {}) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataBasketBallRepository.getFootballLiveMatchInfo(lastSign,matchid)
            handleResponse(response) {
                LiveDetail.value = it.data
                // Runs after LiveDetail is set, so the callback can read the new value.
                successCallBack.invoke()
            }
        }
    }


    fun fetchFootballMatchFocus(
        matchid: Int,
        type:Int,
        event:Int,
        successCallBack: (Any?) -> Any = {}
    ) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataBasketBallRepository.setFootballMatchFoucse(lastSign,matchid,type,event)
            handleResponse(response) {
                // Hands the raw response data to the caller as Any?.
                successCallBack.invoke(it.data)
            }
        }
    }



}
