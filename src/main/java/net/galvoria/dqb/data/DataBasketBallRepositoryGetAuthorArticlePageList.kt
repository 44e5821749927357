package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.Article

/**
 * All three arguments pass through unchecked, so zero or negative paging values reach service.
 */
suspend fun DataBasketBallRepository.getAuthorArticlePageList(
    authorId: Int,
    pageNo: Int,
    pageSize: Int
): ApiResponse<PageResponse<Article>> =
    service.getAuthorArticlePageList(authorId, pageNo, pageSize)
