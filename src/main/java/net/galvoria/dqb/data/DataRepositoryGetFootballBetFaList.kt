package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * data is sent as a plain String, which this function neither encodes nor checks.
 */
suspend fun getFootballBetFaList(sign: String, data: String): ApiResponse<Any> =
    DataRepository.service.getFootballBetFaList(sign, data)
