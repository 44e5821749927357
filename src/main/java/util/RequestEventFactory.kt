package util

import android.content.Context
import android.widget.Toast

/** Small UI helpers of the request screens. */
object RequestEventFactory {
    /** Shows [message] as a toast for [duration] (Toast.LENGTH_SHORT / LENGTH_LONG). */
    fun showToast(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
