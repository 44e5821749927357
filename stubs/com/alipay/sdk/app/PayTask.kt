/*
 * Stand-in for the Alipay SDK's PayTask, a payment service that can't be had here: no payment is
 * ever made, so every order answers failed (resultStatus 4000) and nobody is charged.
 */
package com.alipay.sdk.app

import android.app.Activity

/** Pays an Alipay order string; here it always answers that the payment failed. */
class PayTask(private val activity: Activity) {
    /** The result in Alipay's form "resultStatus={..};memo={..};result={..}". */
    fun pay(orderInfo: String, isShowPayLoading: Boolean): String =
        "resultStatus={4000};memo={支付服务不可用};result={}"
}
