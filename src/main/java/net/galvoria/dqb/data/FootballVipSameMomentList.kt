package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * @description 足球相同时刻VIP列表
 */
suspend fun DataRepository.getFootballVipSameMomentList(
    sign: String,
    id: Int,
    type: Int,
    page: Int,
    companyId: String
): ApiResponse<Any> {
    // Forwards all five arguments unchanged in the same order; nothing is validated here.
    return service.getFootballVipSameMomentList(sign, id, type, page, companyId)
}
