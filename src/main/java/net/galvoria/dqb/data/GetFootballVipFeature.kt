package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Result is ApiResponse<Any>, so callers must cast or parse the data.
 */
suspend fun getFootballVipFeature(sign: String,id:Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipFeature(sign,id)
