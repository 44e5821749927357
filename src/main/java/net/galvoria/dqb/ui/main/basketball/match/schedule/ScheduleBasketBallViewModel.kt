/*
 * Requests basketball match follow changes and the followed-match list from
 * DataBasketBallRepository, signing each call with CacheManager.lastSign. The list is published
 * through featureListLiveData; follow results go only to the caller's callback.
 */
package net.galvoria.dqb.ui.main.basketball.match.schedule

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

class ScheduleBasketBallViewModel : BaseViewModel() {

    //篮球专注赛事关注
    val featureListLiveData = MutableLiveData<List<BasketBallCellInfo>>()

    fun fetchFootballMatchFocus(
        matchid: Int,
        type: Int,
        event: Int,
        successCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            // The sign is read inside the coroutine on every call, so each request carries the
            // latest cached value.
            val lastSign1 = CacheManager.lastSign
            val result = DataBasketBallRepository.setFootballMatchFoucse(lastSign1, matchid, type, event)
            handleResponse(result, {
                successCallBack(it.data)
            })
        }
    }

    //获取赛事关注
    fun getMatchFeature(data: String, successCallBack: () -> Unit = {}) {
        launchRequest {
            val lastSign1 = CacheManager.lastSign
            val result = DataBasketBallRepository.getFootballMatchFeature(lastSign1, data)
            handleResponse(result, {
                // Assigned before successCallBack, so the callback sees the new list; LiveData
                // allows value writes only on the main thread.
                featureListLiveData.value = it.data
                successCallBack()
            })
        }
    }

    override fun start() {
    }
}
