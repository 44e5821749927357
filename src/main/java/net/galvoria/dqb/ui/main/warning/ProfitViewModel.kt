/*
 * Loads a football profit list for a caller-supplied query string and publishes it through
 * profitListLiveData. Each request reads the last cached sign and calls the repository. On success
 * it turns the loosely typed response data into a ProfitListBean.
 */
package net.galvoria.dqb.ui.main.warning

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import profitlist.ProfitListBean

class ProfitViewModel : BaseViewModel() {
    val profitListLiveData = MutableLiveData<ProfitListBean>()

    fun fetchFootballBetFaList(data: String) {
        launchRequest {
            val sign = CacheManager.lastSign
            val res = DataRepository.getFootballBetFaList(sign, data)
            handleResponse(res, {
                // it.data is written back out to JSON and parsed again so the untyped payload
                // becomes a ProfitListBean, and observers receive whatever fromJson returns.
                val result =
                    JsonUtils.fromJson(
                        JsonUtils.toJson(it.data),
                        ProfitListBean::class.java
                    )
                profitListLiveData.value = result
            })
        }
    }

    override fun start() {
    }
}
