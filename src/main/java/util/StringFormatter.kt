package util

import android.content.Context
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager

/** Small helpers of the screens: a toast, a section row, a filter reset. */
object StringFormatter {

    /** Shows [message] for [duration] (a Toast length); [name] names the caller's context. */
    @JvmStatic
    fun showToast(context: Context, name: String, message: String, duration: Int) =
        RequestEventFactory.showToast(context, message, duration)

    /** Adds a row holding [item] of [itemType] to [list]. */
    @JvmStatic
    fun addSection(isHeader: Boolean, item: Any?, itemType: Int, list: MutableList<LiveBattleSectionEntity>) {
        list.add(LiveBattleSectionEntity(isHeader, item, itemType))
    }

    /** Drops the league filter kept for the list [from]. */
    @JvmStatic
    fun clearFilter(cache: CacheManager, from: String) = cache.resetFilter(from)
}
