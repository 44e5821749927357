package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.galvoria.dqb.data.bean.ProjectTitle

/**
 * Failures from the service call propagate; nothing here catches them.
 */
suspend fun getProjectTitleList(): ApiResponse<List<ProjectTitle>> =
    DataRepository.service.getProjectTitleList()
