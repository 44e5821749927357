package util

import net.galvoria.dqb.R

/** The colour of an odds value against the one after it in a list of changes. */
object ContinuationUtils {

    /**
     * Red when [before] is above [after] (the odds rose to it), green when below, blue when equal
     * or when either is empty or not a number.
     */
    fun compareColor(before: String?, after: String?): Int {
        val a = before?.toFloatOrNull() ?: return R.color.blue_2aadf7
        val b = after?.toFloatOrNull() ?: return R.color.blue_2aadf7
        return when {
            a > b -> R.color.red_ba4a4a
            a < b -> R.color.green_1fbb93
            else -> R.color.blue_2aadf7
        }
    }
}
