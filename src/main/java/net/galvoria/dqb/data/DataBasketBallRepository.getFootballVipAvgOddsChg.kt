package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.getFootballVipAvgOddsChg(
    sign: String,
    id: Int,
    page: Int,
    companyIds: String
): ApiResponse<Any> {
    // CompanyIds goes to the service parameter named company_ids as one unchanged String.
    return service.getFootballVipAvgOddsChg(sign, id = id, page = page, company_ids = companyIds)
}
