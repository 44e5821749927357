package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The payload is typed Any, so callers must cast or inspect the data themselves.
 */
suspend fun DataBasketBallRepository.getExpertPush(sign: String, uid: Int): ApiResponse<Any> =
    service.getExpertPush(sign, uid)
