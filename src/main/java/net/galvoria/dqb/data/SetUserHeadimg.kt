/*
 * Sends sign and the MultipartBody.Part file to the repository service, returning an ApiResponse with a
 * nullable String.
 */
package net.galvoria.dqb.data

import okhttp3.MultipartBody
import com.evbevia.lib_base.data.bean.ApiResponse

//修改用户头像
suspend fun setUserHeadimg(sign:String,file: MultipartBody.Part):ApiResponse<String?> {
    return DataBasketBallRepository.service.setUserHeadimg(sign, file)
}
