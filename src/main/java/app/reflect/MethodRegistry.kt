package app.reflect

import java.lang.reflect.Method

/**
 * Holds a shared empty [MethodSet] and an optional cached one.
 */
object MethodRegistry {
    /**
     * Cached method set, or null.
     */
    @JvmField
    var cached: MethodSet? = null

    /**
     * Immutable set of three method references, each possibly null.
     */
    class MethodSet(
        @JvmField val getterMethod: Method?,
        @JvmField val setterMethod: Method?,
        @JvmField val checkerMethod: Method?
    )

    /** Method set with all three methods null. */
    @JvmField
    val EMPTY: MethodSet = MethodSet(null, null, null)
}
