package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.LeagueBean

suspend fun DataBasketBallRepository.getFootballUpdateLeague(sign: String, up: Int): ApiResponse<List<LeagueBean>> {
    // Up is forwarded unchanged. The reply is typed as a list of LeagueBean.
    return service.getFootballUpdateLeague(sign, up = up)
}
