/*
 * Passes the id straight to service and returns its ApiResponse as is.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun DataBasketBallRepository.deleteShareArticle(id: Int): ApiResponse<Any> =
    service.deleteShareArticle(id)
