package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.Classify

/**
 * Suspends until service replies; this wrapper does no mapping and no error handling.
 */
suspend fun DataBasketBallRepository.getAuthorTitleList(): ApiResponse<List<Classify>> =
    service.getAuthorTitleList()
