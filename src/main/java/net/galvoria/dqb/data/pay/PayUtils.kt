package net.galvoria.dqb.data.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/** Hands an order that the server made to the payment app (Alipay, WeChat). */
object PayUtils {

    /** Told the payment app's answer (Alipay's result string). */
    interface OrderListener {
        fun onPayResult(payResult: String)
    }

    /** Pays [orderInfo] with Alipay off the main thread; [listener] hears the answer on the main thread. */
    fun aliPay(activity: Activity, orderInfo: String, listener: OrderListener) {
        Thread {
            val result = PayTask(activity).pay(orderInfo, true)
            Handler(Looper.getMainLooper()).post { listener.onPayResult(result) }
        }.start()
    }

    /**
     * Pays the WeChat order [orderJson] (appid, partnerid, prepayid, package, noncestr, timestamp,
     * sign); WeChat's answer comes back as the broadcast net.galvoria.dqb.weixinpay.RECEIVER_ACTION.
     */
    fun wxpay(activity: Activity, orderJson: String) {
        val order = runCatching { JSONObject(orderJson) }.getOrDefault(JSONObject())
        val req = PayReq().apply {
            appId = order.optString("appid")
            partnerId = order.optString("partnerid")
            prepayId = order.optString("prepayid")
            packageValue = order.optString("package")
            nonceStr = order.optString("noncestr")
            timeStamp = order.optString("timestamp")
            sign = order.optString("sign")
        }
        val api = WXAPIFactory.createWXAPI(activity, req.appId.orEmpty())
        api.registerApp(req.appId.orEmpty())
        if (!api.sendReq(req)) {
            Toast.makeText(activity.applicationContext, "微信支付不可用", Toast.LENGTH_SHORT).show()
        }
    }

    /** The WeChat order of the other pay channel (plat 4): paid the same way as [wxpay]. */
    fun wxClpay(activity: Activity, orderJson: String) = wxpay(activity, orderJson)
}
