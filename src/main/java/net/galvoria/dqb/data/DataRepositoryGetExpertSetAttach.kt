package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * type is forwarded as a raw Int, with no range check here.
 */
suspend fun getExpertSetAttach(sign: String, uid: Int, type: Int): ApiResponse<Any> =
    DataRepository.service.getExpertSetAttach(sign, uid, type)
