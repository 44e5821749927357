package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import model.FootballBean

suspend fun DataBasketBallRepository.getFootballPropVip(sign: String, type: Int): ApiResponse<FootballBean> {
    // Sign and type are forwarded as given; nothing here checks the range of type.
    return service.getFootballPropVip(sign, type = type)
}
