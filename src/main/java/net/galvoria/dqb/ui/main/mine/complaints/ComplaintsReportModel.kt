/*
 * Builds a multipart complaint submission and sends it through DataRepository.getHelpFeedback. The
 * caller's callback runs only when fetch reports success. The text fields and one part per file
 * path are built inside the launchRequest coroutine, so the cached sign is read when the request
 * is sent, not when the method is called.
 */
package net.galvoria.dqb.ui.main.mine.complaints

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * 投诉反馈
 */
class ComplaintsReportModel : BaseViewModel() {

    override fun start() {

    }

    /**
     * 提交投诉意见
     * @param feedback String 意见或建议内容
     * @param contact String  联系方式
     * @param successCall Function0<Any> 成功返回
     */
    fun fetchHelpFeedback(
        type: Int,
        feedback: String,
        filePaths: MutableList<String>,
        contact: String,
        successCall: () -> Any = {}
    ) {
        launchRequest {
            val sign = CacheManager.lastSign
            //创建RequestBody.
            val params = HashMap<String, RequestBody>()
            // Each text field is wrapped as a plain-text RequestBody so the map can travel as
            // multipart parts next to the files.
            params["sign"] = sign.toRequestBody("text/plain".toMediaTypeOrNull())
            params["feedback"] = feedback.toRequestBody("text/plain".toMediaTypeOrNull())
            params["contact"] = contact.toRequestBody("text/plain".toMediaTypeOrNull())
            val parts: MutableList<MultipartBody.Part> = ArrayList()
            var photoSize = "file"
            // An empty filePaths list adds no file parts, and the request still goes out with only
            // the text fields and the type.
            for (i in filePaths.indices) {
                val file = File(filePaths[i])
                // The body points at the file at that path, and its bytes are read when the
                // request is written, not at this step.
                val mfilePart = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // 非首个文件在字段名 file 后追加下标
                if (i != 0) {
                    photoSize = "file$i"
                }
                val photo = MultipartBody.Part.createFormData(photoSize, file.name, mfilePart)
                parts.add(photo)
            }
            val response = DataRepository.getHelpFeedback(type, params, parts)
            handleResponse(
                response,
                success = {
                    successCall.invoke()
                },
            )
        }
    }
}
