package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * pwdSure is not compared with pwd here; the service receives both.
 */
suspend fun register(username: String, pwd: String, pwdSure: String): ApiResponse<Any> {
    return DataRepository.service.register(username, pwd, pwdSure)
}
