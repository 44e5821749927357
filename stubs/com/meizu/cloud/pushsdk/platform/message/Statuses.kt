/*
 * Stand-in for the Meizu push SDK, a push service that can't be had here: the statuses the
 * push service reports: a code and a message, and what each kind adds.
 */
package com.meizu.cloud.pushsdk.platform.message

import org.json.JSONObject

open class BasicPushStatus {
    var code: String? = null
    var message: String? = null
}

class RegisterStatus : BasicPushStatus() {
    var pushId: String? = null
    var expireTime = 0
}

class UnRegisterStatus : BasicPushStatus() {
    var isUnRegisterSuccess = false
}

class PushSwitchStatus : BasicPushStatus() {
    var pushId: String? = null
    var isSwitchNotificationMessage = false
    var isSwitchThroughMessage = false
}

class SubAliasStatus : BasicPushStatus() {
    var pushId: String? = null
    var alias: String? = null
}

class SubTagsStatus : BasicPushStatus() {
    class Tag(val tagId: Int, val tagName: String?)

    var pushId: String? = null
    var tagList: List<Tag>? = null
}

object BasicStatusSerializer {
    /** Puts the code and message of [status] into [json], and hands it back. */
    @JvmStatic
    fun putBasicStatus(json: JSONObject, status: BasicPushStatus): JSONObject =
        json.put("code", status.code).put("message", status.message)
}
