/*
 * Runs the member payment and VIP requests. Each fetch method reads the cached sign, calls
 * DataRepository inside launchRequest and passes the response to handleResponse. On success, the
 * payment methods hand the raw data to the caller's callback, while the VIP fetch publishes its
 * data through userPayVipBean.
 */
package net.galvoria.dqb.ui.member

import androidx.lifecycle.MutableLiveData
import app.coupon.CouponResponse
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import json.JsonUtils
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class UserMemberViewModel  : BaseViewModel() {

    //vip功能 获取
    val userPayVipBean = MutableLiveData<CouponResponse>()

    /**
     * Left empty, so no data loads until a fetch method is called.
     */
    override fun start() {
    }

    /**
     * 支付请求，成功后把返回的 data 交给 successCallBack
     */
    fun fetchAppPayDoAlipay(
        receipt: String,
        successCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            // The sign is read when the request runs, so a sign updated before launch is used.
            val sign = CacheManager.lastSign
            val response = DataRepository.getAppPayDoAlipay(sign, receipt)
            handleResponse(response, {
                // Without a callback, the default empty lambda discards the returned data.
                successCallBack.invoke(it.data)
            })
        }
    }

    /**
     * 购买订单，成功后把返回的 data 交给 successCallBack
     */
    fun fetchAppPayOrders(
        plat: Int,
        shopping_id: Int,
        pay_type: Int,
        coupon60_id: Int,
        successCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getAppPayOrders(sign, plat, shopping_id, pay_type, coupon60_id)
            handleResponse(response, {
                successCallBack.invoke(it.data)
            })
        }
    }

    /**
     * 获取vip数据，转成 CouponResponse 后写入 userPayVipBean
     */
    fun fetchFootballPropVip(
        type:Int
    ){
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getFootballPropVip(sign,type)
            handleResponse(response, {
                // Serializing the data to JSON and parsing it back turns it into a CouponResponse.
                userPayVipBean.value=JsonUtils.fromJson(JsonUtils.toJson(it.data),CouponResponse::class.java)
            })
        }
    }


}
