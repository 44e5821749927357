package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.Article

/**
 * Passes paging arguments through unchanged, with no range checks on pageNo or pageSize.
 */
suspend fun getAuthorArticlePageList(
    authorId: Int, pageNo: Int, pageSize: Int
): ApiResponse<PageResponse<Article>> =
    DataRepository.service.getAuthorArticlePageList(authorId, pageNo, pageSize)
