/*
 * Sends sign and the r_2.c file to the repository service, returning an ApiResponse with a
 * nullable String.
 */
package net.galvoria.dqb.data

import be.r_2
import com.evbevia.lib_base.data.bean.ApiResponse

//修改用户头像
suspend fun setUserHeadimg(sign:String,file: r_2.c):ApiResponse<String?> {
    return DataBasketBallRepository.service.setUserHeadimg(sign, file)
}
