package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.ui.main.mine.attend.ExpertAttachBean

/**
 * sign and page are forwarded unchanged, with no validation here.
 */
suspend fun getExpertAttach(sign: String, page: Int): ApiResponse<ExpertAttachBean> =
    DataRepository.service.getExpertAttach(sign, page)
