/*
 * Suspending wrapper that passes a title and link unchanged to the service's addArticle call.
 */
package net.galvoria.dqb.data

suspend fun addArticleRequest(
    title: String,
    link: String,
) = DataRepository.service.addArticle(
    title = title,
    link = link
)
