package net.galvoria.dqb.data

import be.r_2
import be.w_2

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * @description 帮助反馈
 */
suspend fun DataRepository.getHelpFeedback(
    type: Int,
    params: Map<String, w_2>,
    file: List<r_2.c>
): ApiResponse<Any> {
    // Form params and file parts reach the service unchanged; an empty file list passes through.
    return service.getHelpFeedback(type, params, file)
}
