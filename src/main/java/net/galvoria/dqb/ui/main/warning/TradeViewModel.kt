/*
 * Fetches one day's football trade list with the cached sign and publishes it as a
 * MatchListResponse through tradeListLiveData, which TradeFragment observes.
 */
package net.galvoria.dqb.ui.main.warning

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import json.JsonUtils
import app.match3.MatchListResponse

class TradeViewModel : BaseViewModel() {
    override fun start() {
    }

    val tradeListLiveData = MutableLiveData<MatchListResponse>()

    /**
     * 获取足球交易
     * @param data String
     */
    fun fetchFootballTradeList(data: String) {
        launchRequest {
            val user_token = CacheManager.lastSign
            val imei = ""
            handleResponse(DataRepository.getFootballTradeTradeList(user_token, data, imei),
                { response ->
                    val itemResponse =
                        JsonUtils.fromJson(JsonUtils.toJson(response.data), MatchListResponse::class.java)
                    // Setting value replaces the previous response, which the fragment later
                    // reuses for filtering and toggling.
                    tradeListLiveData.value = itemResponse
                })
        }
    }

}
