package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse

import net.galvoria.dqb.data.bean.CoinInfo

/**
 * @description 积分排行榜分页列表
 */
suspend fun DataRepository.getIntegralRankPageList(pageNo: Int): ApiResponse<PageResponse<CoinInfo>> {
    // pageNo is forwarded as given; no range check happens here.
    return service.getIntegralRankPageList(pageNo)
}
