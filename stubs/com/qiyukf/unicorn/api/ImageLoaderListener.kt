/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: told when an
 * image has loaded, or could not be.
 */
package com.qiyukf.unicorn.api

import android.graphics.Bitmap

interface ImageLoaderListener {
    fun onLoadComplete(bitmap: Bitmap)

    fun onLoadFailed(e: Throwable?)
}
