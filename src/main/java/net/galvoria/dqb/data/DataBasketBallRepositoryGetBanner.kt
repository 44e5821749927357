package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.Banner

/**
 * Returns service's ApiResponse as is, so an empty banner list passes along unchanged.
 */
suspend fun DataBasketBallRepository.getBanner(): ApiResponse<List<Banner>> =
    service.getBanner()
