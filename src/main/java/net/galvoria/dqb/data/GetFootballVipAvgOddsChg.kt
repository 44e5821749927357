package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Body is untyped Any?, so callers must cast; arguments pass through unchanged.
 */
suspend fun getFootballVipAvgOddsChg(sign: String, id: Int, page: Int, companyIds: String): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipAvgOddsChg(sign, id, page, companyIds)
}
