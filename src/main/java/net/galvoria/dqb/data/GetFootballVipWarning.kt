package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Football calls also use DataBasketBallRepository.service; sign and matchId are forwarded
 * unchecked.
 */
suspend fun getFootballVipWarning(sign: String, matchId: Int): ApiResponse<Any> {
    return DataBasketBallRepository.service.getFootballVipWarning(sign, matchId)
}
