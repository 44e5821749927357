/*
 * Talks to the basketball repository about followed matches: one method sends a follow request for
 * a match, the other loads the followed list into followListLiveData. Both pass
 * CacheManager.lastSign, run inside launchRequest and act only in the lambda handed to
 * handleResponse.
 */
package net.galvoria.dqb.ui.main.basketball.match.follow

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

class FollowBasketBallViewModel : BaseViewModel() {
    val followListLiveData = MutableLiveData<List<BasketBallCellInfo>>()
    override fun start() {}

    /**
     * successCallBack runs only from handleResponse's lambda, never if the request fails; the
     * default does nothing.
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int, successCallBack: () -> Any = {}) {
        launchRequest {
            val bean = DataBasketBallRepository.setFootballMatchFoucse(CacheManager.lastSign, matchid, type, event)
            handleResponse(bean, { _ ->
                successCallBack()
            })
        }
    }
    // 获取关注列表
    fun fetchFootballMatchFollowList() {
        launchRequest {
            val bean = DataBasketBallRepository.getFootballMatchFollowList(CacheManager.lastSign)
            // Each fetch replaces the whole list with the response's data.
            handleResponse(bean, {it->
                followListLiveData.value=it.data
            })
        }
    }
}
