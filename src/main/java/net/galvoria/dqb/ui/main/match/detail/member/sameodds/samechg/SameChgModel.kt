/*
 * Holds the LiveData that SameChgActivity observes and fills it from the odds-distribution
 * request.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

/**
 * 同赛事分布
 */
class SameChgModel : BaseViewModel() {

    val discreteSameddsChg = MutableLiveData<Any>()
    val discreteChg = MutableLiveData<Any>()
    /**
     * 获取同赛事即时指数所有场次分布,联赛五大场次分布,同赛事场次分布</br>
     */

    fun  fetchFootballVipSameMomentList(id:Int, type: Int, page: Int,companyIds: String) {
        // Sends CacheManager.lastSign along with the arguments; the handler block stores resp.data
        // unconverted in discreteSameddsChg, and the activity then parses it as MatchPageData.
        launchRequest {
            handleResponse(
                DataRepository.getFootballVipSameMomentList(CacheManager.lastSign, id, type, page, companyIds)
            ) { resp ->
                discreteSameddsChg.value = resp.data
            }
        }
    }

    override fun start() {
    }


}
