package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Football calls share the service held by DataBasketBallRepository; payload typed Any.
 */
suspend fun getFootballVipCompany(sign: String,type: Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipCompany(sign,type)
