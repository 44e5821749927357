package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * companyId is a String here, though id, type and page are Int.
 */
suspend fun getFootballVipSameMomentList(sign: String,id:Int,type:Int,page:Int,companyId:String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipSameMomentList(sign,id,type,page,companyId)
