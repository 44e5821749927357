/*
 * Sends a help-feedback submission as one multipart request: plain-text parts for the cached sign,
 * the feedback text and the contact, plus one file part per local path. fetchHelpFeedback builds
 * every part inside launchRequest and passes them with type to DataRepository.getHelpFeedback. The
 * response then goes to handleResponse, with successCall as its success callback.
 */
package net.galvoria.dqb.ui.main.mine.feedback

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class FeedbackModel: BaseViewModel() {

    fun fetchHelpFeedback(
        type: Int,
        feedback: String,
        filePaths: MutableList<String>,
        contact: String,
        successCall: () -> Any = {},
    ) {
        launchRequest {
            val sign = CacheManager.lastSign
            // All three text parts use the same text/plain media type, and the sign is read from
            // CacheManager at send time.
            val signMap = hashMapOf<String, RequestBody>()
            signMap["sign"] = sign.toRequestBody("text/plain".toMediaType())
            signMap["feedback"] = feedback.toRequestBody("text/plain".toMediaType())
            signMap["contact"] = contact.toRequestBody("text/plain".toMediaType())
            val fileParts = mutableListOf<MultipartBody.Part>()
            // the part name is "file" for the first file and "file" followed by the index for every file after it
            var name = "file"
            // An empty filePaths list adds no file parts, so only the text fields and the type are
            // sent.
            filePaths.forEachIndexed { index, element ->
                val file = File(element)
                val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                if (index != 0) {
                    name = "file$index"
                }
                // Each part's filename is the file's own name, whatever part name the loop has
                // built so far.
                fileParts.add(MultipartBody.Part.createFormData(name, file.name, body))
            }
            val response = DataRepository.getHelpFeedback(type, signMap, fileParts)
            handleResponse(response, { successCall.invoke() })
        }
    }

    override fun start(){}
}
