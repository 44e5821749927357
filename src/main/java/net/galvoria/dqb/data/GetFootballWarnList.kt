package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

import j5.p_2

/**
 * data is forwarded as-is; nothing here parses or validates it.
 */
suspend fun getFootballWarnList(sign: String, data: String): ApiResponse<p_2>{
    return DataBasketBallRepository.service.getFootballWarnList(sign, data)
}
