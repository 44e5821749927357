package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

//删除收藏网址
suspend fun unCollectUrl(id:Int): ApiResponse<Any?> =
    DataBasketBallRepository.service.unCollectUrl(id)
