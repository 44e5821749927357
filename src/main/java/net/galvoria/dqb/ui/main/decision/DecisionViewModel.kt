/*
 * Loads the match data for the decision screen through DataRepository, passing
 * CacheManager.lastSign on each request. fetchFootballPageHotMatch publishes the hot-match list to
 * homeMatchInfo. fetchFootballMatchFocus calls setFootballMatchFoucse for one match. In the
 * handleResponse block, it then posts the match id to attachInfo and calls the caller's callback.
 */
package net.galvoria.dqb.ui.main.decision

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean

class DecisionViewModel : BaseViewModel() {
    val homeMatchInfo = MutableLiveData<List<HomePageWholeV2Bean.MatchBean>>()
    val attachInfo = MutableLiveData<Any>()

    override fun start() {

    }

    /**
     * type and event are passed through unchanged. successCallBack defaults to a no-op, so callers
     * can observe attachInfo instead.
     */
    fun fetchFootballMatchFocus(
        matchid: Int,
        type: Int,
        event: Int,
        successCallBack: (Int) -> Any = {},
    ) {

        this@DecisionViewModel.launchRequest {
            val response = DataRepository.setFootballMatchFoucse(
                CacheManager.lastSign, matchid,
                type, event
            )
            this@DecisionViewModel.handleResponse(response) {

                // Set before the callback runs. The value is the Int match id, even though the
                // LiveData is typed Any.
                attachInfo.value = matchid
                successCallBack(matchid)
            }
        }
    }

    fun fetchFootballPageHotMatch() {

        this@DecisionViewModel.launchRequest {
            val response = DataRepository.getFootballPageHotMatch(CacheManager.lastSign)
            this@DecisionViewModel.handleResponse(response) {
                // The whole list is replaced rather than merged.
                homeMatchInfo.value = it.data
            }
        }
    }

}
