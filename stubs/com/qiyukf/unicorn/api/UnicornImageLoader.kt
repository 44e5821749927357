/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: what loads
 * the images of the service screens (the app hands in its own).
 */
package com.qiyukf.unicorn.api

import android.graphics.Bitmap

interface UnicornImageLoader {
    fun loadImageSync(uri: String, width: Int, height: Int): Bitmap?

    fun loadImage(uri: String, width: Int, height: Int, listener: ImageLoaderListener)
}
