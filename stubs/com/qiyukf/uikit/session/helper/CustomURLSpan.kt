/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a link
 * in a message: tapped, it opens its address; drawn in the given colour (0: the text's link
 * colour).
 */
package com.qiyukf.uikit.session.helper

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan

class CustomURLSpan(context: Context, url: String, private val color: Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (color != 0) ds.color = color
    }
}
