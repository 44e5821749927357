package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.Article

/**
 * Forwards straight to service; the response comes back untouched, with no caching here.
 */
suspend fun DataBasketBallRepository.getArticleTopList(): ApiResponse<List<Article>> =
    service.getArticleTopList()
