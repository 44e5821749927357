/*
 * Fetches a match's football VIP static prediction and publishes the outcome on one of three
 * LiveData fields that the fragment observes. Success posts the data to predictResult. Error codes
 * 3000 and 3001 post to restrictedResult or forbiddenResult, and other error codes post nothing.
 */
package com.evbevia.qiuce.ui.main.match.detail.member.recordaspect

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class StaticPredictModel : BaseViewModel() {

    val predictResult = MutableLiveData<Any?>()

    val restrictedResult = MutableLiveData<Any?>()

    val forbiddenResult = MutableLiveData<Any?>()

    override fun start() {

    }

    fun fetchFootballVipStaticPredict(matchid: Int, errorCall: (Any?) -> Unit = {}) {
        // The request uses the signature cached in CacheManager.lastSign together with the match
        // id.
        launchRequest {
            handleResponse(
                DataRepository.getFootballVipStaticPredict(CacheManager.lastSign, matchid),
                {
                    predictResult.value = it.data
                },
                {
                    // Codes 3000 and 3001 are routed to their own observers
                    if (it.code == 3000) {
                        restrictedResult.value = it.data
                    } else if (it.code == 3001) {
                        forbiddenResult.value = it.data
                    }
                    // The error lambda returns false for every code, including 3000 and 3001.
                    false
                }
            )
        }
    }
}
