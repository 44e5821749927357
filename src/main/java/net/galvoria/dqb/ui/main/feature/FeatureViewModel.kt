/*
 * Requests a feature match list from DataRepository using the cached sign and the caller's string.
 * It converts the response data into a MatchResponse and publishes it on featureListLiveData for
 * observers.
 */
package net.galvoria.dqb.ui.main.feature

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import app.match4.MatchResponse

class FeatureViewModel : BaseViewModel() {

    override fun start() {
    }

    val featureListLiveData = MutableLiveData<MatchResponse>()

    fun fetchFootballTradeList(
        data: String
    ) {
        launchRequest {
            val response =
                DataRepository.getFootballFeatureFeatureList(
                    CacheManager.lastSign,
                    data,
                    "",
                )
            handleResponse(response) {
                // Serializes the untyped response data to JSON and parses it back as a
                // MatchResponse. This runs only when handleResponse invokes its success block.
                featureListLiveData.value =
                    JsonUtils.fromJson(JsonUtils.toJson(it.data), MatchResponse::class.java)
            }
        }
    }

}
