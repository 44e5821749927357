package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The result data is untyped (Any), so callers decide how to read it.
 */
suspend fun getFootballAnalysisWhole(sign: String, matchId: Int): ApiResponse<Any> =
    DataRepository.service.getFootballAnalysisWhole(sign, matchId)
