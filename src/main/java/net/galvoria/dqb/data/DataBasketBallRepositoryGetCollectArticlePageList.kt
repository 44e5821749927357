package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.CollectArticle

/**
 * Only pageNo is forwarded, and this call supplies no page size of its own.
 */
suspend fun DataBasketBallRepository.getCollectArticlePageList(pageNo: Int): ApiResponse<PageResponse<CollectArticle>> =
    service.getCollectArticlePageList(pageNo)
