package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Paged call: page is passed straight through, with no bounds check here.
 */
suspend fun getFootballVipDiscreteChg(sign: String,id:Int,page:Int,companyIds:String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipDiscreteChg(sign,id,page,companyIds)
