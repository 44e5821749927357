package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * companyIds goes through as one string, unsplit and unchecked, to the service.
 */
suspend fun getFootballVipDiscrete(sign: String, matchId: Int, companyIds: String): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipDiscrete(sign, matchId, companyIds)
}
