/*
 * Fetches one page of Article items by handing pageNo and pageSize to service.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.Article

suspend fun DataBasketBallRepository.getArticlePageList(
    pageNo: Int,
    pageSize: Int
): ApiResponse<PageResponse<Article>> {
    // Nothing checks the range here, so zero or negative page values reach service unchanged.
    return service.getArticlePageList(pageNo, pageSize)
}
