package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * oddstype is a free string, passed on without checking its value.
 */
suspend fun getFootballVipJcSame(sign: String,id: Int,oddstype: String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipJcSame(sign,id,oddstype)
