package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

import net.galvoria.dqb.data.bean.HotSearch

/**
 * @description 热门搜索列表
 */
suspend fun DataRepository.getHotSearchList(): ApiResponse<List<HotSearch>> {
    // Takes no arguments, so every call sends the same request.
    return service.getHotSearchList()
}
