package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.CoinInfo

/**
 * This suspends, so call it from a coroutine; errors from the service propagate.
 */
suspend fun getUserIntegral(): ApiResponse<CoinInfo> =
    DataRepository.service.getUserIntegral()
