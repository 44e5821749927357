package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import live.LiveDetailBean

/**
 * matchId is an Int here, unlike the String scheduleId of other calls.
 */
suspend fun getFootballLiveMatchInfo(sign:String,matchId:Int): ApiResponse<LiveDetailBean> {
    return DataBasketBallRepository.service.getFootballLiveMatchInfo(sign,matchId)
}
