/*
 * Loads a VIP single-purchase record, creates app pay orders and submits an Alipay receipt through
 * DataRepository, each inside launchRequest. Every request first reads the last sign from
 * CacheManager. Only the VIP fetch publishes through LiveData; the two payment calls hand the raw
 * data to a caller callback.
 */
package net.galvoria.dqb.ui.main.disicion

import androidx.lifecycle.MutableLiveData
import app.coupon.UserPayVipSingleBean
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import json.JsonUtils

class UserDecisionProfileViewModel : BaseViewModel() {

    val userPayVipSingleBean = MutableLiveData<UserPayVipSingleBean?>()

    /**
     * Left empty, so nothing is loaded until a fetch method is called.
     */
    override fun start() {
    }

    fun fetchFootballPropVipSingle(type: Int) {
        launchRequest {
            // The sign is read inside each request rather than kept in a field, so every call
            // sends the value stored at that moment.
            val lastSign = CacheManager.lastSign
            val appPayOrdersResult =
                DataRepository.getFootballPropVipSingle(sign = lastSign, type = type)
            handleResponse(appPayOrdersResult) {
                // 先序列化为 JSON，再解析为 UserPayVipSingleBean
                val mUserPayVipSingleBean = JsonUtils.fromJson(
                    JsonUtils.toJson(it.data), UserPayVipSingleBean::class.java
                )
                userPayVipSingleBean.value = mUserPayVipSingleBean
            }
        }
    }


    /**
     * The default callback discards the result, so a caller that omits it never sees the order
     * data.
     */
    fun fetchAppPayOrders(
        plat: Int,
        shopping_id: Int,
        pay_type: Int,
        coupon60_id: Int,
        successCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val appPayOrdersResult = DataRepository.getAppPayOrders(
                sign = lastSign,
                plat = plat,
                shopping_id = shopping_id,
                pay_type = pay_type,
                coupon60_id = coupon60_id
            )

            handleResponse(appPayOrdersResult) {
                // The data is passed on as Any?, so the caller must cast it.
                successCallBack(it.data)
            }
        }
    }

    fun fetchAppPayDoAlipay(
        receipt: String,
        successCallBack: (Any?) -> Unit = {}
    ) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val appPayOrdersResult = DataRepository.getAppPayDoAlipay(
                sign = lastSign,
                receipt = receipt,
            )

            handleResponse(appPayOrdersResult) {
                successCallBack(it.data)
            }
        }
    }

}
