package net.galvoria.dqb.data

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Unlike the other wrappers, sign here is a RequestBody, not a String.
 */
suspend fun setUserHeadimg(sign: RequestBody, file: MultipartBody.Part) =
    DataRepository.service.setUserHeadimg(sign, file)
