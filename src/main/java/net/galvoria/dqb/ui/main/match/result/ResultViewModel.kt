/*
 * Loads finished football match results for the given data argument inside the view model's launch
 * scope and publishes the list through resultListLiveData, which observers read after each fetch.
 */
package net.galvoria.dqb.ui.main.match.result

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean

class ResultViewModel : BaseViewModel() {
    val resultListLiveData = MutableLiveData<List<FootballCellInfoBean>>()
    override fun start() {
    }

    fun fetchFootballMatchResultList(data: String) {
        launchRequest {
            // CacheManager.lastSign is read at call time, so every request uses the latest stored
            // value.
            val timeStamp = CacheManager.lastSign
            val response = DataRepository.getFootballMatchResultList(timeStamp, data)
            handleResponse(response) {
                resultListLiveData.value = it.data
            }
        }
    }
}
