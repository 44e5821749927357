/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the options
 * of the service screens.
 */
package com.qiyukf.unicorn.api

class YSFOptions {
    @JvmField
    var uiCustomization = UICustomization()
}
