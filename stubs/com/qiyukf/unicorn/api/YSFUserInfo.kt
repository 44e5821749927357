/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the user the
 * service sees: an id and a JSON array of profile items.
 */
package com.qiyukf.unicorn.api

class YSFUserInfo {
    @JvmField
    var userId: String? = null

    @JvmField
    var data: String? = null
}
