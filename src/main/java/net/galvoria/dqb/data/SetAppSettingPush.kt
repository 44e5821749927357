package net.galvoria.dqb.data

suspend fun setAppSettingPush(sign: String, token: String) =
    DataBasketBallRepository.service.setAppSettingPush(sign, token)
