/*
 * Fetches the data for one match through DataRepository, signed with CacheManager.lastSign, and
 * reports the outcome on one of three LiveData fields. A successful payload goes to lotteryInfo, a
 * code-3000 response to lotteryErrInfo and a code-3001 response to lotterySuperInfo. The fragment
 * observes all three to choose its layout.
 */
package net.galvoria.dqb.ui.main.match.detail.member.lotterycompet

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class LotteryCompetModel : BaseViewModel() {

    val lotteryInfo = MutableLiveData<Any>()
    val lotteryErrInfo = MutableLiveData<Any>()
    val lotterySuperInfo = MutableLiveData<Any>()

    fun fetchFootballVipJcSame(
        matchid: Int,
        oddstype: String,
        errorCall: (Any?) -> Unit = {}
    ) {
        launchRequest {
            val result = DataRepository.getFootballVipJcSame(
                CacheManager.lastSign,
                matchid,
                oddstype
            )
            handleResponse(result, {
                lotteryInfo.value = it.data
            }, {
                // Every branch returns false. Codes other than 3000 and 3001 publish nothing, so
                // none of the three observers is notified.
                when {
                    it.code == 3000 -> {
                        lotteryErrInfo.value = it.data
                        false
                    }
                    it.code == 3001 -> {
                        lotterySuperInfo.value = it.data
                        false
                    }
                    else -> {
                        false
                    }
                }
            })
        }
    }

    override fun start() {

    }
}
