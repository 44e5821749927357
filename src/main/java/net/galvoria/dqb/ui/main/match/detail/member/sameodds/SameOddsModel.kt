/*
 * Fetches the same-odds figures and the company list for a football match and publishes each
 * result through its own LiveData for the page to observe. Both requests pass the cached sign from
 * CacheManager to DataRepository and go through launchRequest and handleResponse. A successful
 * same-odds call fills sameOddsInfo, while the error codes 3000 and 3001 send their payloads to
 * two separate LiveData fields.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class SameOddsModel : BaseViewModel() {
    /**
     * Receives the payload only on a successful same-odds response; error payloads never land
     * here.
     */
    val sameOddsInfo = MutableLiveData<Any>()
    val sameOddsErrInfo = MutableLiveData<Any>()
    val sameOddsSuperInfo = MutableLiveData<Any>()
    val companyInfo = MutableLiveData<Any>()
    fun fetchFootballVipSameOdds(matchid: Int, companyIds: String, errorCall: (Any?) -> Any? = {}) {
        launchRequest {
            val result = DataRepository.getFootballVipSameOdds(CacheManager.lastSign, matchid, companyIds)
            handleResponse(result, {
                sameOddsInfo.value = it.data
            }, {
                // Code 3000 goes to sameOddsErrInfo and 3001 to sameOddsSuperInfo, so observers
                // can tell the two cases apart; any other failure code updates no LiveData.
                if (it.code == 3000) {
                    sameOddsErrInfo.value = it.data
                } else if (it.code == 3001) {
                    sameOddsSuperInfo.value = it.data
                }
                // Every failure path gives false back to handleResponse, whether or not one of the
                // two codes matched.
                return@handleResponse false
            })
        }
    }

    fun fetchFootballVipCompany() {
        launchRequest {
            // The company query always sends the fixed argument 1 with the cached sign.
            val result = DataRepository.getFootballVipCompany(CacheManager.lastSign, 1)
            handleResponse(result, {
                companyInfo.value = it.data
            }, {
                return@handleResponse false
            })
        }
    }

    override fun start() {
    }
}
