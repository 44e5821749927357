/*
 * Loads a team's base info for a match and publishes it through the teamBaseInfo LiveData.
 * fetchFootballTeamBaseInfo reads the last cached sign and asks the repository for the data. On
 * success it turns the response data into a TeamBaseInfo, sets it, and then runs the caller's
 * callback.
 */
package net.galvoria.dqb.ui.main.basketball.detail.team

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import db.TeamBaseInfo
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager

class BasketTeamInfoViewModel : BaseViewModel() {
    override fun start() {

    }

    /**
     * 球队基本信息
     */
    val teamBaseInfo = MutableLiveData<TeamBaseInfo>()
    fun fetchFootballTeamBaseInfo(matchid: Int, teamid: Int,successCallBack: () -> Any = {}) {
        launchRequest {
            // The sign is read inside the request block, so each fetch uses whatever CacheManager
            // holds at that moment.
            val sign = CacheManager.lastSign
            handleResponse(DataBasketBallRepository.getFootballTeamBaseInfo(sign, teamid, matchid), {
                // Round-trip the response data through JSON to map it onto the bean
                teamBaseInfo.value = JsonUtils.fromJson(
                    JsonUtils.toJson(it.data),
                    TeamBaseInfo::class.java
                )
                // The callback runs in the success branch after teamBaseInfo is set, so it can
                // read the new value.
                successCallBack.invoke()
            })
        }
    }
}
