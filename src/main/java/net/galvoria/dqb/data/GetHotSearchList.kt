package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

import net.galvoria.dqb.data.bean.HotSearch

/**
 * Takes no arguments; every call goes to the service, with nothing cached here.
 */
suspend fun getHotSearchList(): ApiResponse<List<HotSearch>> {
    return DataBasketBallRepository.service.getHotSearchList()

}
