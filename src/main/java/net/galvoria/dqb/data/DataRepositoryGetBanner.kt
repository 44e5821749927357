package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.Banner

/**
 * Returns the service's ApiResponse as is, so callers check it themselves.
 */
suspend fun getBanner(): ApiResponse<List<Banner>> =
    DataRepository.service.getBanner()
