/*
 * Runs basketball repository requests in coroutines through launch and handleResponse, handing
 * successful results to caller callbacks or to a list held on the App instance. Collect, uncollect
 * and focus calls only forward success; the list fetch turns the response into BasketBallCellInfo
 * items and replaces the App-level list in one assignment.
 */
package net.galvoria.dqb.ui.main.basketball.match.all

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import json.JsonUtils


import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

import org.json.JSONArray

class AllBasketBallViewModel : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 10 //每页10条数据
    }

    override fun start() {


    }

    //收藏文章
    fun collectArticle(id: Int, successCallBack: () -> Unit = {}) {
        launchRequest {
            val requestCollect = DataBasketBallRepository.collectArticle(id)
            handleResponse(requestCollect) {
                successCallBack.invoke()
            }
        }
    }

    //取消收藏文章
    fun unCollectArticle(id: Int, successCallBack: () -> Unit = {}) {
        launchRequest {
            val requestCollect = DataBasketBallRepository.unCollectArticle(id)
            handleResponse(requestCollect) {
                successCallBack.invoke()
            }
        }
    }

    //关注收藏
    fun fetchFootballMatchFocus(
        matchid: Int,
        type: Int,
        event: Int,
        successCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            // The sign is read from CacheManager when the coroutine runs, not when the method is
            // called.
            val lastSign = CacheManager.lastSign
            val requestFocus =
                DataBasketBallRepository.setFootballMatchFoucse(lastSign, matchid, type, event)
            handleResponse(requestFocus) {
                // The callback gets the response data as Any?, so callers must cast it and allow
                // for null.
                successCallBack.invoke(it.data)
            }
        }
    }

    //获取广场列表
    fun fetchSquarePageList(sign:String ) {
        launchRequest {
            val requestList = DataBasketBallRepository.getFootballMatchDataList(sign)
            handleResponse(requestList) {
                var list:MutableList<BasketBallCellInfo> = mutableListOf();
                // The data is serialized back to JSON and parsed as a JSONArray, so a response
                // that is not a JSON array makes the JSONArray constructor throw.
                var array= JSONArray(JsonUtils.toJson(it.data))
                // The range is half-open, so an empty array publishes an empty list.
                for (i in 0..<array.length()) {
                    var data:BasketBallCellInfo= JsonUtils.fromJson(array.getJSONObject(i).toString(),
                        BasketBallCellInfo::class.java)
                   list.add(data)
                }
                 // The whole list is replaced; items from earlier fetches are not kept.
                 App.appViewModel.basketballMatchesLiveData.value = list
            }
        }
    }

}
