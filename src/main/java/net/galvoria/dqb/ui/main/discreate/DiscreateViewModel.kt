/*
 * Fetches paged football discrete-list data and VIP company data through DataRepository, passing
 * CacheManager's last sign with each request, and publishes the results as LiveData. Each page
 * response both replaces the latest page and is appended to a running list. Page 1 resets that
 * list, so callers should request pages in order starting from 1.
 */
package net.galvoria.dqb.ui.main.discreate

import androidx.lifecycle.MutableLiveData
import match.MatchPage
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class DiscreateViewModel : BaseViewModel() {
    val discreateListLiveData = MutableLiveData<MatchPage?>()

    /**
     * The list is changed in place, which does not notify its observers; new items become visible
     * when discreateListLiveData is set.
     */
    val discreateAllListLiveData = MutableLiveData<MutableList<MatchPage.MatchItem>>(mutableListOf())

    val companyInfo = MutableLiveData<Any?>()

    override fun start() {}

    fun fetchFootballDiscreteList(data: String, page: Int, companyIds: String) {
        launchRequest {
            val s = CacheManager.lastSign
            val responseDiscrete = DataRepository.getFootballDiscreteList(s, data, page,companyIds)
            handleResponse(responseDiscrete) {
                // The raw data is serialized again and parsed into a page
                val pageData = JsonUtils.fromJson(
                    JsonUtils.toJson(it.data),
                    MatchPage::class.java
                )

                // With 20 items per page, pages 1 then 2 give 40 items, and asking for page 1
                // again starts over at 20.
                if (page == 1) {
                    discreateAllListLiveData.value?.clear()
                }
                pageData?.list?.let {
                    discreateAllListLiveData.value?.addAll(it)
                }
                // Set after the list is updated, so observers of this page already see the
                // combined list.
                discreateListLiveData.value = pageData
            }
        }
    }

    fun fetchFootballVipCompany() {
        launchRequest {
            val s = CacheManager.lastSign
            val responseDiscrete = DataRepository.getFootballVipCompany(s, 0)
            handleResponse(responseDiscrete, {
                // The raw data is stored without conversion, unlike the discrete list.
                companyInfo.value = it.data
            }, {
                false
            })
        }
    }


}
