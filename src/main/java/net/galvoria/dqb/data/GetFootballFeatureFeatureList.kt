package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import football.FootballBean

/**
 * Suspends, so call it from a coroutine; the response is not unwrapped.
 */
suspend fun getFootballFeatureFeatureList(sign: String,
                                          scheduleId: String):ApiResponse<FootballBean>{
    return DataBasketBallRepository.service.getFootballFeatureFeatureList(sign,scheduleId)
}
