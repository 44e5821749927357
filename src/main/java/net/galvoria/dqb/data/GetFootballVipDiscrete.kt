package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * companyIds is forwarded as one string; the caller builds its format.
 */
suspend fun getFootballVipDiscrete(sign: String,matchId: Int,companyIds:String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipDiscrete(sign,matchId,companyIds)
