/*
 * Runs repository requests for article collecting, football match following and the match list.
 * Each method starts its work inside launchRequest and handles the reply in the block it passes to
 * handleResponse. Results go back through caller callbacks, except the match list, which is
 * published on App.appViewModel.
 */
package net.galvoria.dqb.ui.main.match.all

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import org.json.JSONArray

class AllViewModel : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun start() {

    }

    fun collectArticle(id: Int, successCallBack: () -> Any = { }) {
        launchRequest {
            val wanResponse = DataRepository.collectArticle(id)
            handleResponse(wanResponse) {
                successCallBack()
            }
        }
    }

    fun unCollectArticle(id: Int, successCallBack: () -> Any = { }) {
        launchRequest {
            val wanResponse = DataRepository.unCollectArticle(id)
            handleResponse(wanResponse) {
                successCallBack()
            }
        }
    }

    /**
     * 设置足球比赛关注 matchid-比赛id  type-关注类型 event-赛事id
     */
    fun fetchFootballMatchFocus(matchid: Int, type: Int, event: Int, successCallBack: (Any?) -> Any = { }) {
        launchRequest {
            // The sign is read from the cache each time, so every follow request uses whatever
            // value is stored at that moment.
            val lastSign = CacheManager.lastSign
            val wanResponse = DataRepository.setFootballMatchFoucse(lastSign,matchid,type, event)
            handleResponse(wanResponse) {
                successCallBack(it.data)
            }
        }
    }


    //广场获取数据
    fun fetchSquarePageList(sign: String) {
        launchRequest {
            val wanResponse = DataRepository.getFootballMatchDataList(sign)
            handleResponse(wanResponse) {
                val datas = it.data
                val resultList = ArrayList<FootballCellInfoBean>()

                // The data is serialized to a JSON string and read back as a JSONArray, so each
                // element can be turned into a FootballCellInfoBean on its own. Three elements
                // give a list of three, and an empty array gives an empty list.
                val array = JSONArray(JsonUtils.toJson(datas))
                for (intent in 0 until array.length()) {
                    val sddas= array.getJSONObject(intent)
                    val timeBean = JsonUtils.fromJson(sddas.toString(), FootballCellInfoBean::class.java)
                    resultList.add(timeBean)
                }
                // The whole list is replaced rather than appended to, so anything reading
                // footballMatchesLiveData sees only the latest page.
                App.appViewModel.footballMatchesLiveData.value = resultList
            }
        }
    }


}
