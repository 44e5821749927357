/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: what the
 * app does when a link in a service screen is tapped.
 */
package com.qiyukf.unicorn.api

import android.content.Context

interface OnMessageItemClickListener {
    fun onURLClicked(context: Context, url: String)
}
