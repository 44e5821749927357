/*
 * Suspending wrapper that calls the service's parameterless getArticleTopList and returns its
 * result directly.
 */
package net.galvoria.dqb.data

suspend fun getArticleTopListRequest() = DataRepository.service.getArticleTopList()
