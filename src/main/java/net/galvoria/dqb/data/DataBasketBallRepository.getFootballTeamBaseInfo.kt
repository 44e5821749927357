package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.FootballBean

suspend fun DataBasketBallRepository.getFootballTeamBaseInfo(
    sign: String,
    teamId: Int,
    matchId: Int
): ApiResponse<FootballBean> {
    // TeamId and matchId are both Int, and naming them keeps them in the right service slots.
    return service.getFootballTeamBaseInfo(sign, teamId = teamId, matchId = matchId)
}
