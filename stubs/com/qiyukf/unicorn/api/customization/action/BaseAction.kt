/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: an
 * entry of the input panel's action grid: its icon (a resource or an image address), its title (a
 * string resource or text) and the title's colour.
 */
package com.qiyukf.unicorn.api.customization.action

import android.graphics.Color

abstract class BaseAction {
    var iconResId: Int = 0
    var imageUrl: String? = null
    var titleId: Int = 0
    var title: String? = null
    var actionFontColor: Int = Color.BLACK
}
