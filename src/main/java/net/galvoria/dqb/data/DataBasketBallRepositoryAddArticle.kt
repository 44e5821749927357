/*
 * Passes title and link straight to service and returns its ApiResponse unchanged.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.addArticle(title: String, link: String): ApiResponse<Any> =
    service.addArticle(title, link)
