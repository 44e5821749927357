package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

import model.FootballBean

/**
 * @description 足球预警列表
 */
suspend fun DataRepository.getFootballWarnList(
    sign: String,
    data: String,
    order: String
): ApiResponse<FootballBean> {
    // Sends data and order exactly as given; their format is never checked here.
    return service.getFootballWarnList(sign, data, order)
}
