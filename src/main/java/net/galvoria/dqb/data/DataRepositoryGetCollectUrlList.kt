package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.CollectUrl

/**
 * Nothing is cached here, so each call goes to the service.
 */
suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>> =
    DataRepository.service.getCollectUrlList()
