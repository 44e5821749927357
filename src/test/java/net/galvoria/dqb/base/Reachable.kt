package net.galvoria.dqb.base

import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Fails unless a user can reach this view once the screen is laid out: shown, with width and
 *  height above 0. Tests type into and tap views through it, as a user would. */
fun <T : View> T.reachable(): T {
    shadowOf(Looper.getMainLooper()).idle()
    val name = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)
    assertTrue("$name is shown with room (${width}x$height, shown $isShown)", isShown && width > 0 && height > 0)
    return this
}
