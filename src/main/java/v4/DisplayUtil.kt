/*
 * Converts between dp and pixels by the display density, and reads the screen width in pixels.
 */
package v4

import android.content.Context

/** Screen size and dp/px conversions. */
object DisplayUtil {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is 26.75,
     * which gives 27.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun px2dp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
