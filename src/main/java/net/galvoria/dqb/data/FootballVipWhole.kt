package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

import model.FootballBean

/**
 * @description 足球VIP全部
 */
suspend fun DataRepository.getFootballVipWhole(
    sign: String,
    matchId: Int
): ApiResponse<FootballBean> {
    // Unlike its sibling VIP calls, this one returns a typed FootballBean body.
    return service.getFootballVipWhole(sign, matchId)
}
