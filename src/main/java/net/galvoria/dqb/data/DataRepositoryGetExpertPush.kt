package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The payload is typed Any, so callers must cast the data themselves.
 */
suspend fun getExpertPush(sign: String, uid: Int): ApiResponse<Any> =
    DataRepository.service.getExpertPush(sign, uid)
