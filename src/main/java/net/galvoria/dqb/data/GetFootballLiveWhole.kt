package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The body is typed Any; callers must interpret the response themselves.
 */
suspend fun getFootballLiveWhole(sign:String,matchId:Int):ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballLiveWhole(sign,matchId)
}
