package net.galvoria.dqb.data

import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * @description 帮助反馈
 */
suspend fun DataRepository.getHelpFeedback(
    type: Int,
    params: Map<String, RequestBody>,
    file: List<MultipartBody.Part>
): ApiResponse<Any> {
    // Form params and file parts reach the service unchanged; an empty file list passes through.
    return service.getHelpFeedback(type, params, file)
}
