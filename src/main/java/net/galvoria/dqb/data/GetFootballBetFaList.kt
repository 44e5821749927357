package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The body is typed Any, so callers must cast or parse it themselves.
 */
suspend fun getFootballBetFaList(sign: String,
                                 data: String):ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballBetFaList(sign,data)
}
