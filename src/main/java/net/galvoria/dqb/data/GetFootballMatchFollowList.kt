package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

//获取我的关注赛事
suspend fun  getFootballMatchFollowList(sign: String): ApiResponse<List<BasketBallCellInfo>> {
    // Only sign is forwarded; the list is returned without any filtering.
    return DataBasketBallRepository.service.getFootballMatchFollowList(sign)
}
