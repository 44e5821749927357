package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.CollectArticle

/**
 * Only pageNo is passed here, so page size is left to the service call.
 */
suspend fun getCollectArticlePageList(pageNo: Int): ApiResponse<PageResponse<CollectArticle>> =
    DataRepository.service.getCollectArticlePageList(pageNo)
