/*
 * Loads the football warning list. fetchFootballWarnList reads the last cached sign and asks
 * DataRepository for the list. On a successful parse it turns the payload into a WarningRecord and
 * publishes it on warnListLiveData for observers.
 */
package net.galvoria.dqb.ui.main.warning

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import json.JsonUtils
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import beans.WarningRecord

class WarningViewModel : BaseViewModel() {

    val warnListLiveData = MutableLiveData<WarningRecord?>()
    override fun start() {

    }


    fun fetchFootballWarnList(data: String) {
        launchRequest {
            var sign = CacheManager.lastSign
            val result = DataRepository.getFootballWarnList(sign, data, "")
            // 数据源里返回数据
            handleResponse(result, {
                // The payload is serialized and parsed again so that its untyped data becomes a
                // WarningRecord.
                val json = JsonUtils.toJson(it.data)
                var footballWarnBean = JsonUtils.fromJson(json, WarningRecord::class.java)
                warnListLiveData.value = footballWarnBean
            })

        }
    }


}
