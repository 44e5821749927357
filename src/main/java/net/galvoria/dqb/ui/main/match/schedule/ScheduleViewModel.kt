/*
 * Sends follow-match requests and loads football match feature lists through DataRepository,
 * signing both calls with CacheManager.lastSign. Feature results land in featureListLiveData for
 * observers, while follow results go only to the caller's callback.
 */
package net.galvoria.dqb.ui.main.match.schedule

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.bean.FootballFeatureBean

/**
 * 赛程管理界面ViewModel
 */
class ScheduleViewModel : BaseViewModel() {

    //赛事特征列表
    val featureListLiveData = MutableLiveData<List<FootballFeatureBean>>()

    /**
     * Left empty, so nothing loads until getMatchFeature is called.
     */
    override fun start() {
    }

    /**
     * 关注比赛
     * @param matchid Int 赛事id
     * @param type Int 类别
     * @param event Int 事件
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int,successCallBack: (Any?) -> Any = {}) {
        launchRequest {
            handleResponse(
                DataRepository.setFootballMatchFoucse(CacheManager.lastSign, matchid, type, event)
            ) {
                // The response data is passed on unchanged, and the default callback ignores it.
                successCallBack(it.data)
            }
        }
    }

    /**
     * 足球赛事特征信息
     */
    fun getMatchFeature(data: String, successCallBack: () -> Any = {}) {
        launchRequest {
            handleResponse(
                DataRepository.getFootballMatchFeature(CacheManager.lastSign, data),
            ) {
                // LiveData.value may only be set on the main thread. The callback runs after it,
                // so the caller can already read the new list.
                featureListLiveData.value = it.data
                successCallBack()
            }
        }
    }

}
