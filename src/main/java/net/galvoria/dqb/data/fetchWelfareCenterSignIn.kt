package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import j5.p_2

/**
 * page is a String here, unlike the Int page numbers used elsewhere.
 */
suspend fun getWelfareCenterSignIn(
    sign: String,
    page: String  // 页码
): ApiResponse<p_2> =
    DataRepository.service.getWelfareCenterSignIn(sign, page)
