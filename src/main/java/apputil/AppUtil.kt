package apputil

import net.galvoria.dqb.data.local.CacheManager

/** Cache helpers of the list pages. */
object AppUtil {
    /** Clears the list filter saved for [from] (the same as StringFormatter.clearFilter). */
    fun clearCache(cache: CacheManager, from: String) = cache.resetFilter(from)
}
