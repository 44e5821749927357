package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse

import net.galvoria.dqb.data.bean.CoinInfo

/**
 * pageNo is forwarded unchecked; nothing here range-checks or clamps it.
 */
suspend fun getIntegralRankPageList(pageNo: Int): ApiResponse<PageResponse<CoinInfo>>{
    return DataBasketBallRepository.service.getIntegralRankPageList(pageNo)
}
