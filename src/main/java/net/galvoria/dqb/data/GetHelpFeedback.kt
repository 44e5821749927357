package net.galvoria.dqb.data

import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * params and file pass straight through; an empty file list is forwarded unchanged.
 */
suspend fun getHelpFeedback(type: Int, params: Map<String, RequestBody>, file: List<MultipartBody.Part>): ApiResponse<Any>{
    return DataBasketBallRepository.service.getHelpFeedback(type, params, file)
}
