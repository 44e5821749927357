/* Stand-in for the WeChat open SDK's PayReq (see WXAPIFactory): the fields of a pay request. */
package com.tencent.mm.opensdk.modelpay

/** A WeChat pay request, filled from the order the server made. */
class PayReq {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
