package net.galvoria.dqb.data

import be.r_2
import be.w_2

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * params and file pass straight through; an empty file list is forwarded unchanged.
 */
suspend fun getHelpFeedback(type: Int, params: Map<String, w_2>, file: List<r_2.c>): ApiResponse<Any>{
    return DataBasketBallRepository.service.getHelpFeedback(type, params, file)
}
