/*
 * Fetches the data for the Betfair index view of one match and reports the result through two
 * LiveData fields that a view observes. On success the payload goes to indexBallInfo. On failure
 * the error payload goes to indexErrInfo, but only when the error code is 3000.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class BetfairIndexModel : BaseViewModel() {
    val indexBallInfo: MutableLiveData<Any> = MutableLiveData()
    val indexErrInfo: MutableLiveData<Any> = MutableLiveData()

    fun fetchFootballVipBetFa(matchid: Int, errorCall: (Any) -> Unit = {}) {
        launchRequest {
            val apiResp = DataRepository.getFootballVipBetFa(CacheManager.lastSign, matchid)
            handleResponse(
                apiResp,
                {
                    indexBallInfo.value = it.data
                },
                { e ->
                    if (e.code == 3000) {
                        indexErrInfo.value = e.data
                    }
                    false
                }
            )
        }
    }

    override fun start() {

    }

}
