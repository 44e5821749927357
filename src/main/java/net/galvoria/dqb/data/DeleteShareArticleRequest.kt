/*
 * Suspending wrapper that hands an integer id to the service's deleteShareArticle call.
 */
package net.galvoria.dqb.data

suspend fun deleteShareArticleRequest(
    id: Int,
) = DataRepository.service.deleteShareArticle(
    id = id,
)
