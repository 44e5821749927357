package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.ui.main.mine.attend.ExpertAttachBean

/**
 * sign and page are forwarded unchanged, with no validation or defaulting done here.
 */
suspend fun DataBasketBallRepository.getExpertAttach(sign: String, page: Int): ApiResponse<ExpertAttachBean> =
    service.getExpertAttach(sign, page)
