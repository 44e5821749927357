/*
 * Fetches the whole live payload for a football match and publishes its data field through
 * liveInfo, which MatchLiveFragment observes.
 */
package net.galvoria.dqb.ui.main.match.detail.live

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

/**
 *description：比赛详情直播 ViewModel
 */
class MatchLiveModel : BaseViewModel() {

    /**
     * 直播数据
     */
    val liveInfo = MutableLiveData<Any?>()



    /**
     * 直播数据
     */
    fun fetchFootballLiveMatchInfo(matchid: Int) {
        launchRequest(
            {
                // The cached sign from CacheManager is sent with the match id on every request.
                val sign = CacheManager.lastSign
                val response = DataRepository.getFootballLiveWhole(sign, matchid)
                handleResponse(response, {
                    // liveInfo changes only when handleResponse runs this success callback.
                    liveInfo.value = it.data
                })
            }
        )
    }

    override fun start() {}
}
