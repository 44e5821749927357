/*
 * Suspending wrapper that forwards page number and page size to getArticlePageList, returning its
 * result.
 */
package net.galvoria.dqb.data

suspend fun getArticlePageListRequest(
    pageNo: Int,
    pageSize: Int,
) = DataRepository.service.getArticlePageList(
    pageNo = pageNo,
    pageSize = pageSize
)
