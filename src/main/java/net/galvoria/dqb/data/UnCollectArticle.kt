package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

//取消收藏
suspend fun unCollectArticle(id:Int): ApiResponse<Any?> =
    DataBasketBallRepository.service.unCollectArticle(id)
