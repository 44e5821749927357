/*
 * Forwards name and link to service and returns its CollectUrl-typed ApiResponse as is.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.CollectUrl

suspend fun DataBasketBallRepository.collectUrl(name: String, link: String): ApiResponse<CollectUrl> =
    service.collectUrl(name, link)
