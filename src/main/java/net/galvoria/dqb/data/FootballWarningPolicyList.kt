package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

import model.FootballBean

/**
 * @description 足球预警策略列表
 */
suspend fun DataRepository.getFootballWarningPolicyList(
    sign: String,
    scheduleId: String,
    order: String
): ApiResponse<FootballBean> {
    // scheduleId is a String here, not Int, and is forwarded without conversion.
    return service.getFootballWarningPolicyList(sign, scheduleId, order)
}
