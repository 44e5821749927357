package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Delegates directly; no caching, retry or argument checks happen in this wrapper.
 */
suspend fun getFootballVipSameOdds(sign: String,id: Int,companyId: String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipSameOdds(sign,id,companyId)
