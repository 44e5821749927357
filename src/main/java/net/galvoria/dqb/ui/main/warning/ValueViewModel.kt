/*
 * Fetches a football play value list for a request string, using the cached session sign, and
 * publishes the parsed result through LiveData for observers to render.
 */
package net.galvoria.dqb.ui.main.warning

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import app.match2.MatchPage
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import json.JsonUtils

class ValueViewModel : BaseViewModel() {

    val valueListLiveData = MutableLiveData<MatchPage>()

    fun fetchFootballPlayValueList(data: String) {
        launchRequest {
            // The sign is read inside the launched request block, so each fetch uses the value
            // current when the request runs, not when the method was called.
            val session = CacheManager.lastSign
            handleResponse(DataRepository.getFootballPlayValueList(session, data)) {
                // Re-serialize the raw payload and parse it into the value list bean
                valueListLiveData.value =
                    JsonUtils.fromJson(JsonUtils.toJson(it.data), MatchPage::class.java)
            }
        }
    }

    override fun start() {

    }
}
