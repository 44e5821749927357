package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.FootballBean

/**
 * scheduleId is a String here, unlike the Int ids in sibling calls.
 */
suspend fun getFootballDiscreteChgList(sign: String, scheduleId: String): ApiResponse<FootballBean> =
    DataRepository.service.getFootballDiscreteChgList(sign, scheduleId)
