package net.galvoria.dqb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galvoria.dqb.base.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The start command (README): starts the backend stand-in, then the app from its launcher as its
 * host would, and writes what each screen shows under target/screens/: the main screen, then each
 * bottom tab after a tap on it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        BackendStandIn.start(forTests = false)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        val out = File("target/screens").apply { mkdirs() }
        BackendStandIn.idleFor(3000)
        File(out, "main.txt").writeText(tree(activity.window.decorView))
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        for (index in 0 until nav.menu.size()) {
            val item = nav.menu.getItem(index)
            nav.findViewById<View>(item.itemId).performClick()
            BackendStandIn.idleFor(2000)
            File(out, "tab-$index-${item.title}.txt").writeText(tree(activity.window.decorView))
        }
        println("screens written to ${out.absolutePath}")
    }

    /** The shown views, one a line, indented by depth: class, id, text, selected. */
    private fun tree(view: View, depth: Int = 0): String {
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val selected = if (view.isSelected) " [selected]" else ""
        val line = "  ".repeat(depth) + view.javaClass.simpleName + " " + id + text + selected + "\n"
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { tree(group.getChildAt(it), depth + 1) } } ?: ""
        return line + children
    }
}
