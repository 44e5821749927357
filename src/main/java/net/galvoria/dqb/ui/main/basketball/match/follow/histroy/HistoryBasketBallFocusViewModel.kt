/*
 * Sends basketball match follow changes and loads the followed-match history for a date range and
 * page, both through DataBasketBallRepository using the sign cached in CacheManager.lastSign.
 * History results are published to footballCellHistroyList, while follow results go only to the
 * caller's callback.
 */
package net.galvoria.dqb.ui.main.basketball.match.follow.histroy

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

class HistoryBasketBallFocusViewModel : BaseViewModel() {

    /**
     * Each history fetch replaces the whole list with that page's data rather than appending, so
     * any accumulation across pages is left to observers.
     */
    val footballCellHistroyList = MutableLiveData<List<BasketBallCellInfo>>()

    /**
     * The default callback ignores the result, so callers that need the response must pass their
     * own; nothing is stored in LiveData here.
     */
    fun fetchFootballMatchFocus(
        matchid: Int, type: Int, event: Int, successCallBack: (response: Any) -> Unit = {}
    ) {
        launchRequest({
            with(
                DataBasketBallRepository.setFootballMatchFoucse(
                    CacheManager.lastSign, matchid, type, event
                )
            ) {
                handleResponse(this) {
                    successCallBack.invoke(it.data)
                }
            }
        })
    }

    fun fetchMatchFocuseHistoryList(sdate: String, edate: String, page: Int) {
        launchRequest({
            with(
                DataBasketBallRepository.getMatchFocuseHistoryList(
                    CacheManager.lastSign, sdate, edate, page
                )
            ) {
                handleResponse(this) {
                    footballCellHistroyList.value = it.data
                }
            }
        })
    }

    /**
     * Nothing is set up on start; both fetches run only when called.
     */
    override fun start() {

    }
}
