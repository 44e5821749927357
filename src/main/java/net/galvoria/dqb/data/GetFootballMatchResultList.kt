package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

//获取赛果列表
suspend fun getFootballMatchResultList(sign: String,
                                       data: String):ApiResponse<List<BasketBallCellInfo>>{
    // Same BasketBallCellInfo row type as the match list; data is forwarded unchanged.
    return DataBasketBallRepository.service.getFootballMatchResultList(sign,data)
}
