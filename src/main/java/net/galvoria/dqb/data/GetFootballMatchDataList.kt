package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Only sign is sent; no date or id narrows this request.
 */
suspend fun getFootballMatchDataList(sign: String):ApiResponse<Any>{
    return DataBasketBallRepository.service.getFootballMatchDataList(sign)
}
