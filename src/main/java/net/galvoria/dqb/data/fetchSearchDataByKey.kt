package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.Article

/**
 * pageNo and searchKey pass through unchanged, with no range or empty-key check here.
 */
suspend fun getSearchDataByKey(
    pageNo: Int,  // 页码
    searchKey: String  // 检索关键字
): ApiResponse<PageResponse<Article>> =
    DataRepository.service.getSearchDataByKey(pageNo, searchKey)
