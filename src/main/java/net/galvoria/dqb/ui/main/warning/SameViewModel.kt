/*
 * Loads pages of same-odds football matches and a VIP company list for the warning screens.
 * sameListLiveData carries only the most recent page, while sameAllListLiveData collects the items
 * of every page fetched so far. That collection is emptied whenever page 1 arrives, so callers
 * should ask for pages in order starting at 1. fetchFootballVipCompany publishes the raw response
 * data without converting it.
 */
package net.galvoria.dqb.ui.main.warning

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import match.OddsMatchPage

class SameViewModel : BaseViewModel() {
    val sameListLiveData = MutableLiveData<OddsMatchPage>()
    val sameAllListLiveData = MutableLiveData<MutableList<OddsMatchPage.OddsMatchItem>>(arrayListOf())
    val companyInfo = MutableLiveData<Any>()

    fun fetchFootballSameOddsList(data: String, page: Int, needLoading: Int) {
        launchRequest {
            val sign = CacheManager.lastSign
            val res = DataRepository.getFootballSameOddsList(sign, data, "")
            handleResponse(res, {
                val result: OddsMatchPage? =
                    JsonUtils.fromJson(
                        JsonUtils.toJson(it.data),
                        OddsMatchPage::class.java
                    )
                // The shared list is changed in place, which does not notify observers of
                // sameAllListLiveData; the update becomes visible through them after
                // sameListLiveData is set below.
                if (page == 1) sameAllListLiveData.value?.clear()
                // A null page or a null list adds nothing, so a page 2 reply without a list leaves
                // the collected items as they were.
                result?.list?.let { list -> sameAllListLiveData.value?.addAll(list) }
                sameListLiveData.value = result
            })
        }
    }

    fun fetchFootballVipCompany() {
        launchRequest {
            val sign = CacheManager.lastSign
            val res = DataRepository.getFootballVipCompany(sign, 1)
            handleResponse(res, {
                companyInfo.value = it.data
            }, { false })
        }
    }

    override fun start() {
    }
}
