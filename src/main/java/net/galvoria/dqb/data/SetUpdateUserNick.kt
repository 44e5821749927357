/*
 * Forwards sign and nick to the repository service and returns its ApiResponse unchanged.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

//修改用户昵称
suspend fun setUpdateUserNick(sign:String,nick: String):ApiResponse<Any?> {
    return DataBasketBallRepository.service.setUpdateUserNick(sign, nick)
}
