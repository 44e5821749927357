package net.galvoria.dqb.base

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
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

/** Fails unless each tab of this bar shows its whole title on one line once laid out (under
 *  GraphicsMode NATIVE, which measures text as it is drawn). */
fun TabLayout.titlesWhole(): TabLayout {
    shadowOf(Looper.getMainLooper()).idle()
    for (i in 0 until tabCount) {
        val tab = getTabAt(i)!!.view
        val title = (0 until tab.childCount).map(tab::getChildAt).filterIsInstance<TextView>().single { it.isShown }
        assertTrue("${title.text} is laid out whole", title.width > 0 && (0 until title.lineCount).all { title.layout.getEllipsisCount(it) == 0 })
        assertEquals("${title.text} on one line", 1, title.lineCount)
    }
    return this
}
