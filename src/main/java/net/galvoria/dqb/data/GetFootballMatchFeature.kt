package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

//获取比赛列表
suspend fun  getFootballMatchFeature(sign: String,
                                                    data: String):ApiResponse<List<BasketBallCellInfo>>{
    // Football rows come back as BasketBallCellInfo through the basketball repository.
    return DataBasketBallRepository.service.getFootballMatchFeature(sign,data)
}
