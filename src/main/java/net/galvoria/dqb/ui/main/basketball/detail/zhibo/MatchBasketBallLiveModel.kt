/*
 * Loads the live data for a basketball match with the cached sign and the match id, and publishes
 * the response's data to liveInfo for the fragment to observe.
 */
package net.galvoria.dqb.ui.main.basketball.detail.zhibo

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager

class MatchBasketBallLiveModel : BaseViewModel() {

    /**
     * Typed Any because the fragment serialises the value to JSON rather than reading fields.
     */
    val liveInfo = MutableLiveData<Any>()

    fun fetchFootballLiveMatchInfo(matchId: Int) {
        launchRequest {
            // The sign is read at call time, so every refresh uses the latest cached value.
            val sign = CacheManager.lastSign
            val res = DataBasketBallRepository.getFootballLiveWhole(sign, matchId)
            handleResponse(res) {
                liveInfo.value = it.data
            }
        }
    }

    override fun start() {

    }
}
