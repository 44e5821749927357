package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import fans.FanInfo

/**
 * page is forwarded as given, with no check for zero or negative values.
 */
suspend fun getUserGetFans(
    sign: String,
    page: Int  // 页码
): ApiResponse<List<FanInfo>> =
    DataRepository.service.getUserGetFans(sign, page)
