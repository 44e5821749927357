package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * There are no defaults, so every caller must supply all twenty-one values.
 */
suspend fun DataBasketBallRepository.getFootballTrend(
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
    streakSeven: String
): ApiResponse<Any> {
    // Sign stays positional and first. All others go by name, so a reordering of the service's
    // String parameters cannot silently shift a value into the wrong slot.
    return service.getFootballTrend(
        sign,
        type = type,
        startTime = startTime,
        endTime = endTime,
        week = week,
        issueNum = issueNum,
        oddsWinRange = oddsWinRange,
        oddsDrawRange = oddsDrawRange,
        oddsLossRange = oddsLossRange,
        streakWin = streakWin,
        streakDraw = streakDraw,
        streakLoss = streakLoss,
        goalNum = goalNum,
        streakZero = streakZero,
        streakOne = streakOne,
        streakTwo = streakTwo,
        streakThree = streakThree,
        streakFour = streakFour,
        streakFive = streakFive,
        streakSix = streakSix,
        streakSeven = streakSeven
    )
}
