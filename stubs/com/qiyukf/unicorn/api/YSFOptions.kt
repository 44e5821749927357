/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the options
 * of the service screens (their look, what a tapped link does).
 */
package com.qiyukf.unicorn.api

class YSFOptions {
    @JvmField
    var uiCustomization = UICustomization()

    @JvmField
    var onMessageItemClickListener: OnMessageItemClickListener? = null
}
