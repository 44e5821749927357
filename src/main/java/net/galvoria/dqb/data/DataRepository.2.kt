package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.FootballBean
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.http.Api

/**
 * Each method forwards to the service unchanged, with no caching, retry or error handling, so
 * whatever the service returns or throws reaches the caller as is.
 */
object DataRepository {
    /**
     * Shared by every caller and read once, when DataRepository is first initialized.
     */
    val service: Api = Api.placeholderService

    suspend fun getFootballPageWholeV2(
        sign: String
    ): ApiResponse<FootballBean> {
        return service.getFootballPageWholeV2(sign)
    }

    /**
     * The payload type is Any here and in getFootballTrend, so callers must check or cast the data
     * themselves.
     */
    suspend fun getFootballPlayValueList(
        sign: String,
        data: String
    ): ApiResponse<Any> {
        return service.getFootballPlayValueList(sign, data)
    }

    suspend fun getFootballPropVip(
        sign: String,
        type: Int
    ): ApiResponse<FootballBean> {
        return service.getFootballPropVip(sign, type)
    }

    suspend fun getFootballPropVipSingle(
        sign: String,
        type: Int
    ): ApiResponse<FootballBean> {
        return service.getFootballPropVipSingle(sign, type)
    }

    suspend fun getFootballReboundReboundList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballReboundReboundList(sign, scheduleId, order)
    }

    suspend fun getFootballSameOddsList(
        sign: String,
        data: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballSameOddsList(sign, data, order)
    }

    suspend fun getFootballStaticPredictList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballStaticPredictList(sign, scheduleId, order)
    }

    suspend fun getFootballTradeTradeList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballTradeTradeList(sign, scheduleId, order)
    }

    suspend fun getFootballTrend(
        sign: String,
        type: Int,
        startTime: String,
        endTime: String,
        week: Int,
        issueNum: String,
        oddsWinRange: String,
        oddsDrawRange: String,
        oddsLossRange: String,
        streakWin: String,
        streakDraw: String,
        streakLoss: String,
        goalNum: String,
        streakZero: String,
        streakOne: String,
        streakTwo: String,
        streakThree: String,
        streakFour: String,
        streakFive: String,
        streakSix: String,
        streakSeven: String,
        rang: String,
    ): ApiResponse<Any> {
        // Arguments are passed by position, and all but type and week are Strings, so swapping two
        // of them, such as streakWin and streakLoss, still compiles but sends the wrong values.
        // Keep this order identical to the service's parameter list.
        return service.getFootballTrend(
            sign,
            type,
            startTime,
            endTime,
            week,
            issueNum,
            oddsWinRange,
            oddsDrawRange,
            oddsLossRange,
            streakWin,
            streakDraw,
            streakLoss,
            goalNum,
            streakZero,
            streakOne,
            streakTwo,
            streakThree,
            streakFour,
            streakFive,
            streakSix,
            streakSeven,
            rang,
        )
    }

    suspend fun getFootballUpdateLeague(
        sign: String,
        up: Int,
    ): ApiResponse<List<LeagueBean>> {
        return service.getFootballUpdateLeague(sign, up)
    }
}
