package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.FootballBean

suspend fun DataBasketBallRepository.getFootballTradeTradeList(sign: String, scheduleId: String): ApiResponse<FootballBean> {
    // ScheduleId stays a String here and is never parsed.
    return service.getFootballTradeTradeList(sign, scheduleId = scheduleId)
}
