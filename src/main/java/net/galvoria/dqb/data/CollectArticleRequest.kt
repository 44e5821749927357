package net.galvoria.dqb.data

/**
 * Passes id unchanged, with no range or existence check made here.
 */
suspend fun collectArticleRequest(
    id: Int,
) = DataRepository.service.collectArticle(
    id = id,
)
