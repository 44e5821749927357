package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse

//重置密码
suspend fun setResetPassword(sign:String,phone: String, code: String, password: String): ApiResponse<Any?> =
    DataBasketBallRepository.service.setResetPassword(sign,phone, code, password)
