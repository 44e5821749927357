package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

//重置密码
suspend fun userSetNewPassword(sign:String,oldPass: String, newPass: String, newPass2: String): ApiResponse<Any?> =
    DataBasketBallRepository.service.userSetNewPassword(sign,oldPass, newPass, newPass2)
