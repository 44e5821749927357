/*
 * Backs a basketball results screen. Each request reads the cached sign, calls the repository, and
 * passes the response to handleResponse with a success lambda. That lambda either publishes the
 * list to resultListLiveData for observers or hands the response data to the caller's callback.
 */
package net.galvoria.dqb.ui.main.basketball.match.result

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

class ResultBasketBallViewModel : BaseViewModel() {
    val resultListLiveData = MutableLiveData<List<BasketBallCellInfo>>()
    override fun start() {
    }

    /**
     * The response data reaches the caller only through successCallBack, which defaults to a
     * no-op, so callers that don't need the data can omit it.
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int, successCallBack: (Any?) -> Unit = {}) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataBasketBallRepository.setFootballMatchFoucse(lastSign, matchid, type, event)
            handleResponse(
                response,
                { successCallBack.invoke(it.data) }
            )
        }
    }

    /**
     * Each successful fetch replaces the whole list in resultListLiveData rather than appending to
     * it.
     */
    fun fetchFootballMatchResultList(data: String) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataBasketBallRepository.getFootballMatchResultList(lastSign, data)
            handleResponse(
                response,
                { resultListLiveData.value = it.data }
            )
        }
    }
}
