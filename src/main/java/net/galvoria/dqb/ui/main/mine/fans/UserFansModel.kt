/*
 * Loads one page of fans at a time and publishes it through userFansList for the activity to show.
 */
package net.galvoria.dqb.ui.main.mine.fans

import fans.FanInfo
import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class UserFansModel : BaseViewModel() {

    val userFansList: MutableLiveData<List<FanInfo>> = MutableLiveData()

    override fun start() {

    }

    fun featchUserGetFans(page: Int) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            // Each request sends the cached last sign along with the page number.
            val response = DataRepository.getUserGetFans(lastSign, page)
            handleResponse(response) {
                // This holds only the latest page, and the activity decides whether to append it.
                userFansList.value = it.data
            }
        }
    }
}
