/*
 * Fetches six kinds of football list data and hands each result to its own LiveData for the UI to
 * observe. Every fetch method follows the same path. It launches a request through DataRepository
 * with CacheManager.lastSign, data and sort. On success, it parses the payload into the matching
 * bean, stores the bean in a per-type map keyed by data, and then sets the LiveData. The methods
 * share no state with each other, so they can be called in any order.
 */
package net.galvoria.dqb.ui.main.hitrate

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse

import json.JsonUtils

import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

import bean.FeatureAllBean
import bean.LotterySameAllBean
import bean.ReboundAllBean
import bean.SameOddsAllBean
import bean.StaticPredictAllBean
import bean.WariningAllBean

import xd.toJavaBean

class UserMemberHitRateViewModel : BaseViewModel() {


    /**
     * Each LiveData holds only the latest bean of its kind. When two requests of the same kind
     * overlap, whichever finishes last is what observers keep, whatever data value it was for.
     */
    val featureListLiveData = MutableLiveData<FeatureAllBean>()
    /**
     * Keyed by the data argument, so fetching the same data again replaces the earlier bean.
     * Nothing is removed here, so the map grows by one entry for each distinct data value fetched.
     */
    private val featureListHashMap = java.util.HashMap<String, FeatureAllBean>()

    val jcSameListLiveData = MutableLiveData<LotterySameAllBean>()
    private val jcSameListHashMap = java.util.HashMap<String, LotterySameAllBean>()

    val warningListLiveData = MutableLiveData<WariningAllBean>()
    private val warningListHashMap = java.util.HashMap<String, WariningAllBean>()

    val reboundListLiveData = MutableLiveData<ReboundAllBean>()
    private val reboundListHashMap = java.util.HashMap<String, ReboundAllBean>()

    val staticPredictListLiveData = MutableLiveData<StaticPredictAllBean>()
    private val staticPredictListHashMap = java.util.HashMap<String, StaticPredictAllBean>()

    val sameOddsListLiveData = MutableLiveData<SameOddsAllBean>()
    private val sameOddsListHashMap = java.util.HashMap<String, SameOddsAllBean>()


    /**
     * 交易池
     */
    fun fetchFootballTradeList(data: String, sort: String) {
        launchRequest {
            // The sign is read from CacheManager when the request is built, so a later change to
            // lastSign only affects later calls.
            val res = DataRepository.getFootballFeatureFeatureList(
                CacheManager.lastSign,
                data,
                sort
            )
            // The map and the LiveData are written only inside this callback.
            handleResponse(res, { response ->
                val resultData =
                    JsonUtils.toJson(response.data).toJavaBean(FeatureAllBean::class.java)

                // The map is written before the LiveData is set, so an observer reacting to the
                // new value can already find the bean under its data key.
                featureListHashMap[data] = resultData

                featureListLiveData.value = resultData

            })
        }
    }


    fun fetchFootballLotterySameList(data: String, sort: String) {
        launchRequest {
            val res = DataRepository.getFootballLotterySameList(
                CacheManager.lastSign,
                data,
                sort
            )
            handleResponse(res, { response ->
                val resultData = JsonUtils.toJson(response.data).toJavaBean(LotterySameAllBean::class.java)

                jcSameListHashMap[data] = resultData

                jcSameListLiveData.value = resultData

            })
        }
    }


    /**
     * 走势警示
     */
    fun fetchFootballWarningPolicyList(data: String, sort: String) {
        launchRequest {
            val res = DataRepository.getFootballWarningPolicyList(
                CacheManager.lastSign,
                data,
                sort
            )
            handleResponse(res, { response ->
                val resultData =
                    JsonUtils.toJson(response.data).toJavaBean(WariningAllBean::class.java)

                warningListHashMap[data] = resultData

                warningListLiveData.value = resultData

            })
        }
    }

    fun fetchFootballReboundReboundList(data: String, sort: String) {
        launchRequest {
            val res = DataRepository.getFootballReboundReboundList(
                CacheManager.lastSign,
                data,
                sort
            )
            // Same flow as the fetches above, but with rebound results written to
            // reboundListHashMap and reboundListLiveData.
            handleResponse(res, { response ->
                val resultData =
                    JsonUtils.toJson(response.data).toJavaBean(ReboundAllBean::class.java)

                reboundListHashMap[data] = resultData

                reboundListLiveData.value = resultData

            })
        }
    }


    /**
     * 静态预测
     */
    fun fetchFootballStaticPredictList(data: String, sort: String) {
        launchRequest {
            val res = DataRepository.getFootballStaticPredictList(
                CacheManager.lastSign,
                data,
                sort
            )
            handleResponse(res, { response ->
                val resultData =
                    JsonUtils.toJson(response.data).toJavaBean(StaticPredictAllBean::class.java)

                staticPredictListHashMap[data] = resultData

                staticPredictListLiveData.value = resultData

            })
        }
    }

    /**
     * 等值回溯
     */
    fun fetchFootballSameOddsList(data: String, sort: String) {
        launchRequest {
            val res = DataRepository.getFootballSameOddsList(
                CacheManager.lastSign,
                data,
                sort
            )
            handleResponse(res, { response ->
                val resultData =
                    JsonUtils.toJson(response.data).toJavaBean(SameOddsAllBean::class.java)

                // Same flow as the fetches above, with SameOddsAllBean as the target type.
                sameOddsListHashMap[data] = resultData

                sameOddsListLiveData.value = resultData

            })
        }
    }


    /**
     * Left empty, so creating this view model sends no request. Data only arrives after a caller
     * invokes one of the fetch methods.
     */
    override fun start() {
    }

}
