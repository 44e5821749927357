/*
 * Loads a match's value data and publishes it through two LiveData fields for the page to observe.
 * fetchFootballVipPlayerValue reads the cached sign at call time and sends it with the match id
 * inside launchRequest. On success the payload's data goes to teamValueInfo. On failure only code
 * 3000 posts its data to teamErrInfo.
 */
package net.galvoria.dqb.ui.main.match.detail.member.value

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class TeamValueModel : BaseViewModel() {

    val teamValueInfo: MutableLiveData<Any> = MutableLiveData()

    val teamErrInfo: MutableLiveData<Any> = MutableLiveData()

    override fun start() {
    }


    fun fetchFootballVipPlayerValue(matchid: Int, errorCall: (Any?) -> Unit = {}) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getFootballVipPlayerValue(lastSign, matchid)
            this@TeamValueModel.handleResponse(response, { data ->
                teamValueInfo.value = data.data
            }) { error ->
                // code 3000 carries extra info for the error view
                if (error.code == 3000) {
                    teamErrInfo.value = error.data
                }
                // The caller's callback runs for every error, including 3000, after teamErrInfo
                // has been set.
                errorCall(error)
                false
            }
        }

    }
}
