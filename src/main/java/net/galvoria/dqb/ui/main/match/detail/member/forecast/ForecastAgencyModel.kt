/*
 * Requests forecast data for one match and publishes the result through two LiveData fields for
 * observers. Inside launch it reads the last sign from CacheManager, passes it with matchId to
 * DataRepository, and handleResponse routes the response: success data goes to forecastBallInfo, error
 * code 3000 data goes to forecastErrInfo, and any other error code sets neither field.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class ForecastAgencyModel : BaseViewModel() {
    //预测机构成功解析出来的实体
    val forecastBallInfo: MutableLiveData<Any?> = MutableLiveData()

    //预测机构错误码为3000时返回的数据
    val forecastErrInfo: MutableLiveData<Any?> = MutableLiveData()

    fun fetchFootballVipForecast(matchId: Int, errorCall: (Any?) -> Unit = {}) {
        launchRequest {
            // The sign is read inside the coroutine on every call, so each request uses the value
            // cached at that moment.
            val lastSign = CacheManager.lastSign
            val resp = DataRepository.getFootballVipForecast(lastSign, matchId)
            handleResponse(resp, { baseRespBall ->
                val resultData = baseRespBall.data
                forecastBallInfo.value = resultData
            }, { errorInfo ->
                when (errorInfo.code) {
                    3000 -> {
                        val resultData = errorInfo.data
                        forecastErrInfo.value = resultData
                    }
                }
                false
            })
        }
    }

    override fun start() {

    }
}
