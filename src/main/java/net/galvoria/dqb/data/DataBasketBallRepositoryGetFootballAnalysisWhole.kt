package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Result is ApiResponse<Any>, so callers receive untyped data and decide how to read it.
 */
suspend fun DataBasketBallRepository.getFootballAnalysisWhole(sign: String, matchId: Int): ApiResponse<Any> =
    service.getFootballAnalysisWhole(sign, matchId)
