package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * sign, uid and type pass through as given, and type is not range-checked here.
 */
suspend fun DataBasketBallRepository.getExpertSetAttach(sign: String, uid: Int, type: Int): ApiResponse<Any> =
    service.getExpertSetAttach(sign, uid, type)
