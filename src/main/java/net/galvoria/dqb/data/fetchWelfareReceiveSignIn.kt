package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * sign and id pass straight through, so an invalid id is not rejected here.
 */
suspend fun getWelfareReceiveSignIn(
    sign: String,
    id: Int
): ApiResponse<Any> =
    DataRepository.service.getWelfareReceiveSignIn(sign, id)
