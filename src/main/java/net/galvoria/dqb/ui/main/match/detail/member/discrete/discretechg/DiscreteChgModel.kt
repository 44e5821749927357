/*
 * Fetches two paged sets of odds-change data for a match and publishes each into its own LiveData
 * for the screen to observe. Both fetch methods follow the same path: read the last sign from
 * CacheManager, call DataRepository with it and the match id, page and company ids, then store the
 * payload inside the handleResponse callback. The two fetches share no state and can be called in
 * any order.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class DiscreteChgModel : BaseViewModel() {

    /**
     * Typed as Any, so observers must cast the value to the expected data type.
     */
    val discreteAvgOddsChg = MutableLiveData<Any>()
    val discreteChg = MutableLiveData<Any>()

    override fun start() {
    }

    /**
     * 获取平均赔率变化
     */
    fun fetchFootballVipAvgOddsChg(id: Int, page: Int, companyIds: String) {
        launchRequest {
            // The sign is read fresh on every call, so a newer cached sign is used for each page
            // request.
            val lastSign = CacheManager.lastSign
            val response =
                DataRepository.getFootballVipAvgOddsChg(lastSign, id, page, companyIds)
            handleResponse(response) {
                discreteAvgOddsChg.value = it.data
            }
        }
    }

    fun fetchFootballVipDiscreteChg(id: Int, page: Int, companyIds: String) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response =
                DataRepository.getFootballVipDiscreteChg(lastSign, id, page, companyIds)
            handleResponse(response) {
                discreteChg.value = it.data
            }
        }
    }
}
