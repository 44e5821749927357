/*
 * Fetches the full analysis for one match and publishes the response's data field through
 * analysisInfo, which the fragment observes.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager

/**
 * 分析Model
 */
class AnalysisBasketBallModel : BaseViewModel() {

    //分析
    val analysisInfo = MutableLiveData<Any>()

    /**
     * 网络请求：分析数据
     */
    fun fetchFootballAnalysisWhole(matchId: Int) {
        launchRequest {
            val result =
                DataBasketBallRepository.getFootballAnalysisWhole(CacheManager.lastSign, matchId)
            // CacheManager.lastSign is read at call time; only the inner data is posted, replacing
            // any earlier value.
            handleResponse(result) { data -> analysisInfo.value = data.data }
        }
    }

    override fun start() {
    }

}
