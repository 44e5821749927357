/*
 * Fetches the match-feature data and publishes the result on three LiveData fields that the
 * fragment observes. fetchFootballVipFeature reads the last sign from CacheManager and calls the
 * repository inside a coroutine. Success data goes to recordInfo, and failure codes 3000 and 3001
 * go to recordErrInfo and recordSuperInfo.
 */
package net.galvoria.dqb.ui.main.match.detail.member.recordaspect

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class RecordAapectModel: BaseViewModel() {
    override fun start() {

    }
    val recordInfo: MutableLiveData<Any> = MutableLiveData()
    val recordErrInfo: MutableLiveData<Any> = MutableLiveData()
    val recordSuperInfo: MutableLiveData<Any> = MutableLiveData()

    /**请求赛事特征数据 */
    fun fetchFootballVipFeature(matchId: Int, errorCall: (code: Any) -> Unit = {}) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            // Failure codes other than 3000 and 3001 set none of the fields, so no observer fires
            // for them.
            handleResponse(DataRepository.getFootballVipFeature(lastSign, matchId), { responseBack ->
                //成功
                recordInfo.value = responseBack.data
            }, { responseBack ->
                when (responseBack.code) {
                    3000 -> {
                        recordErrInfo.value = responseBack.data
                    }

                    3001 -> {
                        recordSuperInfo.value = responseBack.data
                    }
                }
                false
            })
        }
    }
}
