package net.galvoria.dqb.ui.main.mine.attend

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

/**
 * Fetches a page of followed experts and publishes it through expertAttach, which
 * UserAttendExpertActivity observes.
 */
class UserAttenExpertModel : BaseViewModel() {
    val expertAttach = MutableLiveData<ExpertAttachBean?>()

    fun featchExpertAttach(page: Int, successCall: (ExpertAttachBean?) -> Any = {}){
        launchRequest {
            // The last sign from CacheManager and the page are passed to the repository. The
            // handleResponse block sets the LiveData before successCall, which defaults to doing
            // nothing.
            CacheManager.lastSign.run {
                handleResponse(DataRepository.getExpertAttach(this,page)) {
                    expertAttach.value = it.data
                    successCall(it.data)
                }
            }
        }
    }

    override fun start() {

    }
}
