package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * page and companyIds go through unchanged; nothing here validates or defaults them.
 */
suspend fun getFootballVipDiscreteChg(sign: String, id: Int, page: Int, companyIds: String): ApiResponse<Any?> {
    val service = DataRepository.service


    return service.getFootballVipDiscreteChg(sign, id, page, companyIds)
}
