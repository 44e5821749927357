package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import football.FootballBean

/**
 * page and companyIds are forwarded untouched; there is no paging or id checking here.
 */
suspend fun getFootballDiscreteList(sign: String,
                                    data: String,
                                    page: Int,
                                    companyIds: String):ApiResponse<FootballBean>{
    return DataBasketBallRepository.service.getFootballDiscreteList(sign,data,page,companyIds)
}
