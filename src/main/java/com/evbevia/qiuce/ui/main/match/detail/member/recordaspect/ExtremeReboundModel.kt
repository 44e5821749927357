/*
 * Holds three LiveData streams that the fragment observes. fetchFootballVipRebound sends the
 * request with CacheManager.lastSign and the match id. Success posts to reboundLiveData, an error
 * with code 3000 posts to vipReboundLiveData, and code 3001 posts to unauthorizedLiveData.
 */
package com.evbevia.qiuce.ui.main.match.detail.member.recordaspect

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class ExtremeReboundModel : BaseViewModel() {

    override fun start() {}

    val reboundLiveData = MutableLiveData<Any>()

    val vipReboundLiveData = MutableLiveData<Any>()

    val unauthorizedLiveData = MutableLiveData<Any>()

    // 请求极限反弹数据，code 3000 与 3001 分别交给不同的 LiveData
    fun fetchFootballVipRebound(matchid: Int, errorCall: (Any) -> Unit = {}) {
        launchRequest {
            handleResponse(
                DataRepository.getFootballVipRebound(CacheManager.lastSign, matchid),
                { reboundLiveData.value = it.data },
                {
                    // Error codes other than 3000 and 3001 post to none of the LiveData streams.
                    if (it.code == 3000) {
                        vipReboundLiveData.value = it.data
                    } else if (it.code == 3001) {
                        unauthorizedLiveData.value = it.data
                    }
                    false
                }
            )
        }
    }

}
