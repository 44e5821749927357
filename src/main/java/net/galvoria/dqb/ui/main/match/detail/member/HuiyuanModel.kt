/*
 * Loads football analysis and prop VIP data for a match and places payment orders and Alipay
 * receipts through DataRepository, signing every request with CacheManager.lastSign. Each
 * call runs inside launchRequest. The two fetch methods publish results or selected error payloads
 * to LiveData fields that a screen observes. The order and receipt methods report back through
 * callbacks instead.
 */
package net.galvoria.dqb.ui.main.match.detail.member

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import model.FootballBean
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import app.coupon.CouponResponse

class HuiyuanModel : BaseViewModel() {
    val memeberInfo = MutableLiveData<FootballBean>()
    val huiyuanErrInfo = MutableLiveData<Any>()
    val userPayVipBean = MutableLiveData<CouponResponse>()
    val userPayErrInfo = MutableLiveData<Any>()

    fun fetchFootballAnalysisWhole(matchid: Int) {
        launchRequest {
            val request = DataRepository.getFootballVipWhole(CacheManager.lastSign, matchid)
            handleResponse(request, success = {
                memeberInfo.value = it.data

            }, errorCall = {
                if (it.code == 3000) {
                    huiyuanErrInfo.value = JsonUtils.toJson(it.data)

                }
                false


            })


        }
    }

    fun fetchFootballPropVip(
            type: Int,
            successCallBack: (CouponResponse) -> Unit = {},
            errorCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            val request = DataRepository.getFootballPropVip(CacheManager.lastSign, type)
            // The data is written to JSON and parsed back as CouponResponse, which turns whatever
            // type the repository returns into the typed bean.
            handleResponse(request, success = {
                userPayVipBean.value = JsonUtils.fromJson(JsonUtils.toJson(it.data), CouponResponse::class.java)
            },{
                // Only code 2100 is published, and it passes the raw data through unchanged.
                if(it.code==2100){
                    userPayErrInfo.value=it.data

                }
                false
            })

        }

    }

    fun fetchAppPayOrders(
        plat: Int,
        shopping_id: Int,
        pay_type: Int,
        coupon60_id: Int,
        successCallBack: (Any?) -> Unit = {}
    ) {

        launchRequest {
            val request = DataRepository.getAppPayOrders(
                CacheManager.lastSign, plat, shopping_id, pay_type, coupon60_id
            )
            // This method passes no failure handler, so the caller hears back only on success.
            handleResponse(request, success = {
                successCallBack(it.data)

            })
        }


    }

    fun fetchAppPayDoAlipay(
        receipt: String,
        successCallBack: (Any?) -> Unit = {},
        errorCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            val request = DataRepository.getAppPayDoAlipay(CacheManager.lastSign, receipt)
            // Unlike the order call, a failure here passes its data to errorCallBack.
            handleResponse(request, success = {
                successCallBack(it.data)
            }, errorCall = {
                errorCallBack(it.data)
                false
            })
        }
    }


    override fun start() {

    }


}
