/*
 * Forwards sign and profile to the repository service, returning its ApiResponse as is.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

suspend fun setUpdateUserProfile(sign:String,profile: String):ApiResponse<Any?> {
    return DataBasketBallRepository.service.setUpdateUserNick(sign, profile)
}
