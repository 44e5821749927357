package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.CollectUrl

/**
 * Must run inside a coroutine; the result is exactly what service returns.
 */
suspend fun DataBasketBallRepository.getCollectUrlList(): ApiResponse<List<CollectUrl>> =
    service.getCollectUrlList()
