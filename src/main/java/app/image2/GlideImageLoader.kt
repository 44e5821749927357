/*
 * Serves UnicornImageLoader requests through Glide. loadImage hands a sized target to the request
 * and passes the delivered Bitmap to the listener, while loadImageSync blocks on a future until
 * the bitmap or a failure arrives. Both paths build the request the same way from the stored
 * context and the URI string.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import java.util.concurrent.ExecutionException

class GlideImageLoader(@JvmField val context: Context) : UnicornImageLoader {

    override fun loadImage(uri: String, width: Int, height: Int, listener: ImageLoaderListener) {
        // Non-positive sizes are replaced by Int.MIN_VALUE
        val width = if (width > 0) width else Int.MIN_VALUE
        val height = if (height > 0) height else Int.MIN_VALUE

        val requestBuilder = Glide.with(context).asBitmap().load(uri)
        requestBuilder.into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // This override delivers the Bitmap; onLoadFailed below reports a failure, and the
                // other two drawable callbacks are empty.
                listener?.onLoadComplete(resource)
            }

            override fun onLoadStarted(drawable: Drawable?) {}

            override fun onLoadFailed(drawable: Drawable?) {
                listener?.onLoadFailed(null)
            }

            override fun onLoadCleared(drawable: Drawable?) {}
        })
    }

    override fun loadImageSync(uri: String, width: Int, height: Int): Bitmap? {
        val requestBuilder = Glide.with(context).asBitmap().load(uri)
        val future = requestBuilder.submit()

        try {
            // Blocks the calling thread until the future completes.
            return future.get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // Reached only after an ExecutionException or InterruptedException has been printed.
        return null
    }
}
