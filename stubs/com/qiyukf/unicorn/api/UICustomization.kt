/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: how the
 * service screens look: the avatar shown for the user.
 */
package com.qiyukf.unicorn.api

class UICustomization {
    @JvmField
    var rightAvatar: String? = null
}
