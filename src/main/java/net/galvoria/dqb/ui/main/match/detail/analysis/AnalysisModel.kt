/*
 * Fetches a match's full analysis. fetchFootballAnalysisWhole runs in a coroutine and passes
 * CacheManager.lastSign with the match id to the repository. The request block then sets the
 * response's data on analysisInfo, which AnalysisFragment observes.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class AnalysisModel : BaseViewModel() {


    override fun start() {

    }

    /**
     * 比赛分析
     */
    val analysisInfo = MutableLiveData<Any>()

    fun fetchFootballAnalysisWhole(matchId: Int) {
        launchRequest {
            val res = DataRepository.getFootballAnalysisWhole(CacheManager.lastSign, matchId)
            handleResponse(res) {
                analysisInfo.value = it.data
            }
        }
    }
}
