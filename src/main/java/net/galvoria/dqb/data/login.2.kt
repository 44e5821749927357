package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.User

/**
 * Credentials go to the service as given, with no local validation.
 */
suspend fun login(username: String, pwd: String): ApiResponse<User> {
    return DataRepository.service.login(username, pwd)
}
