package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.FootballBean

suspend fun DataBasketBallRepository.getFootballSameOddsList(
    sign: String,
    data: String,
    page: Int,
    companyId: Int
): ApiResponse<FootballBean> {
    // Page and companyId are both Int. Naming them in the call keeps them from being swapped into
    // each other's slot.
    return service.getFootballSameOddsList(sign, data = data, page = page, companyId = companyId)
}
