/*
 * Loads the followed-match list and sends follow changes for one match, each as a request carrying
 * the cached last sign. The list result goes to followListLiveData, which the fragment observes. A
 * follow change reports success only through a callback.
 */
package net.galvoria.dqb.ui.main.match.follow

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean

class FollowViewModel : BaseViewModel() {
    override fun start() {

    }

    val followListLiveData = MutableLiveData<List<FootballCellInfoBean>>()

    /**
     * successCallBack is passed as the success handler of handleResponse, and defaults to doing
     * nothing.
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int, successCallBack: () -> Unit = {}) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataRepository.setFootballMatchFoucse(lastSign, matchid, type, event)
            handleResponse(response, {
                successCallBack()
            })
        }
    }

    /**
     * 查询关注赛事列表
     */
    fun fetchFootballMatchFollowList() {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getFootballMatchFollowList(lastSign)
            handleResponse(response, {
                // Setting the value here delivers the list to observers such as the fragment's
                // list observer.
                followListLiveData.value = it.data
            })
        }
    }
}
