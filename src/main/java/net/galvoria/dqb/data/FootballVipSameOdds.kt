package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * @description 足球VIP相同赔率
 */
suspend fun DataRepository.getFootballVipSameOdds(
    sign: String,
    id: Int,
    companyId: String
): ApiResponse<Any> {
    // Passes sign, id and companyId straight through; the body stays untyped as Any.
    return service.getFootballVipSameOdds(sign, id, companyId)
}
