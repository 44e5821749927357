/*
 * Uploads an image file as the user's head image, sending the last cached sign as a plain-text
 * part and the file as a multipart part, then pushes the returned address into the live user info,
 * the stored user and the app-wide head image value before calling back.
 */
package net.galvoria.dqb.ui.main.mine.userinfo

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class UserInfoEditModel : BaseViewModel() {
    override fun start() {
    }
    fun featchUserHeadimg(fileName:String,successCall: (String) -> Any = {}){
        launchRequest {
            val sign = CacheManager.lastSign.toRequestBody("text/plain".toMediaType())
            val file = File(fileName)
            // The part goes under the form field "file" and carries only the file's own name, not
            // the full path.
            val image = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
            handleResponse(DataRepository.setUserHeadimg(sign,image)){ it ->
                it.data.let {
                    // Backslashes are stripped from the returned text, so an escaped "a\/b.png"
                    // becomes "a/b.png".
                    val headimg = it.replace("\\","")
                    App.appViewModel.userInfoLiveData.value?.headimg = headimg
                    // The saved copy is updated only when a stored user exists.
                    UserManager.user?.let {
                        it.headimg = headimg
                        UserManager.saveUser(it)
                    }
                    App.appViewModel.headimg.value = headimg
                    successCall(headimg)
                }
            }
        }
    }
}
