/*
 * Sends match requests signed with CacheManager.lastSign and handles their responses. One call
 * sends setFootballMatchFoucse for a match and passes the response data to a caller-supplied
 * callback. The other loads one page of getMatchFocuseHistoryList for a date range and publishes
 * it through footballCellHistroyList.
 */
package net.galvoria.dqb.ui.main.match.follow.histroy

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean

class HistoryFocusViewModel : BaseViewModel() {

    /**
     * Each successful history fetch replaces this list, so observers see only the most recent
     * page, not an accumulation.
     */
    val footballCellHistroyList = MutableLiveData<List<FootballCellInfoBean>>()

    //该方法会获得数据
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int, successCallBack: (Any?) -> Unit = {}) {
        launchRequest {
            val result = DataRepository.setFootballMatchFoucse(CacheManager.lastSign, matchid, type, event)
            // The callback runs only through handleResponse's success branch; no failure handler is
            // passed here.
            handleResponse(response = result, success =  {
                successCallBack.invoke(
                    it.data
                )
            })

        }
    }

    fun fetchMatchFocuseHistoryList(sdate: String,edate: String,page: Int) {

        launchRequest {
            val result =
                DataRepository.getMatchFocuseHistoryList(CacheManager.lastSign, sdate,edate, page)
            handleResponse(result, {
                // Assigning value overwrites the earlier page rather than appending to it.
                footballCellHistroyList.value = it.data
            })
        }
    }
    override fun start() {
    }

}
