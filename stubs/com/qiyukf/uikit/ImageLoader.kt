/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here:
 * loads the images of the service screens: into a view through Glide, or as a bitmap read from
 * its address on a worker thread and handed to the listener on the main thread.
 */
package com.qiyukf.uikit

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.api.ImageLoaderListener
import java.net.URL

object ImageLoader {
    @JvmStatic
    fun displayImage(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun load(url: String?, listener: ImageLoaderListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                    ?: throw IllegalStateException("not an image: $url")
                main.post { listener.onLoadComplete(bitmap) }
            } catch (e: Exception) {
                main.post { listener.onLoadFailed(e) }
            }
        }.start()
    }
}
