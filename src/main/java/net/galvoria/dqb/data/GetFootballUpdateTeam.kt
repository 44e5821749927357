package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.TeamBean

/**
 * Forwards sign and up unchanged; anything the service call throws reaches the caller.
 */
suspend fun getFootballUpdateTeam(sign: String, up: Int): ApiResponse<List<TeamBean>> {
    val service = DataRepository.service


    return service.getFootballUpdateTeam(sign, up)
}
