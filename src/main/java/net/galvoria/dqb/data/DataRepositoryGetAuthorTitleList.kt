package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.Classify

/**
 * Suspends, so call it from a coroutine. The service response is returned without unwrapping.
 */
suspend fun getAuthorTitleList(): ApiResponse<List<Classify>> =
    DataRepository.service.getAuthorTitleList()
