/*
 * Loads the paid trade analysis for one football match and publishes it through two LiveData
 * fields. On success it publishes the response data; on a failure with code 3000 it publishes that
 * failure's data instead.
 */
package net.galvoria.dqb.ui.main.match.detail.member.trade

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class TransAnalysisModel : BaseViewModel() {

    val tradeBallInfo = MutableLiveData<Any>()
    val tradeErrInfo = MutableLiveData<Any>()

    override fun start() {

    }


    fun fetchFootballVipTrade(
        matchid: Int,
        errorCall: (Any) -> Unit = {}) {
        launchRequest {
            val response = DataRepository.getFootballVipTrade(CacheManager.lastSign, matchid)
            handleResponse(response, {
                tradeBallInfo.value = it.data
            }, {
                // Failures with any other code leave both LiveData values as they were, so
                // observers get nothing new.
                if (it.code ==3000){
                    tradeErrInfo.value = it.data
                } else {
                    errorCall(it)
                }
                false
            })
        }
    }



}
