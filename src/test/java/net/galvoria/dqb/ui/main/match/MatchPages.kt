package net.galvoria.dqb.ui.main.match

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.MainActivity
import net.galvoria.dqb.utils.DataCache
import org.robolectric.Robolectric

/** The app's start for the match tests: MainActivity on its match tab, after the handshake. */
object MatchPages {

    /** [signedIn]: keep the sign of the user signed in just before, else start as a guest. */
    fun open(signedIn: Boolean = false): MainActivity {
        BackendStandIn.start()
        if (!signedIn) CacheManager.lastSign = ""
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BackendStandIn.idleUntil {
            DataCache.instance.getLeague(1) != null && !App.appViewModel.footballMatchesLiveData.value.isNullOrEmpty()
        }
        return activity
    }

    /** Shows page [index] of the football pages (0 live, 1 schedule, 2 results, 3 trend, 4 follows). */
    inline fun <reified T : Fragment> page(activity: MainActivity, index: Int): T {
        val match = find<MatchFragment>(activity.supportFragmentManager)!!
        match.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = index
        BackendStandIn.idleFor(500)
        return find(activity.supportFragmentManager, T::class.java)!!
    }

    inline fun <reified T : Fragment> find(fm: FragmentManager): T? = find(fm, T::class.java)

    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
