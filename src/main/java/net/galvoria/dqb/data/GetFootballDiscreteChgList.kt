package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import football.FootballBean

/**
 * This football call goes through DataBasketBallRepository's service; the response is returned
 * as-is.
 */
suspend fun getFootballDiscreteChgList(sign: String,
                                       scheduleId: String):ApiResponse<FootballBean>{
    return DataBasketBallRepository.service.getFootballDiscreteChgList(sign,scheduleId)
}
