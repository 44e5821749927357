/*
 * Passes the article id straight to service and returns its ApiResponse unchanged.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.collectArticle(id: Int): ApiResponse<Any> =
    service.collectArticle(id)
