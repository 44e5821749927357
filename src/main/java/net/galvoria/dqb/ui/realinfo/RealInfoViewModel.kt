/*
 * Holds the broadcast page data for RealInfoFragment. fetchFootballPageWholeV2 requests the
 * football page using the cached lastSign and posts the result to homePageWholeV2.
 */
package net.galvoria.dqb.ui.realinfo

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean

import json.JsonUtils


class RealInfoViewModel : BaseViewModel() {
    val homePageWholeV2 = MutableLiveData<HomePageWholeV2Bean>()

    override fun start() {}

    fun fetchFootballPageWholeV2() {
        launchRequest {

            CacheManager.lastSign.let { sign ->
                DataRepository.getFootballPageWholeV2(sign).let {
                    handleResponse(it) {
                        // The response data is written back to JSON and parsed as
                        // HomePageWholeV2Bean, which converts whatever type it.data has into the
                        // typed bean.
                        homePageWholeV2.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), HomePageWholeV2Bean::class.java)
                    }
                }
            }
        }
    }
}
