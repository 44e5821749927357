package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.TeamBean

suspend fun DataBasketBallRepository.getFootballUpdateTeam(sign: String, up: Int): ApiResponse<List<TeamBean>> {
    // Up is forwarded unchanged. The reply is typed as a list of TeamBean.
    return service.getFootballUpdateTeam(sign, up = up)
}
