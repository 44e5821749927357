package util

import android.graphics.Color

/** The colours the server sends as text (a league's colour, say), and colours as text for HTML. */
object ColorUtil {

    private const val DEFAULT = 0xFF333333.toInt()

    /** "#RRGGBB", "#AARRGGBB" or the same without "#"; anything else gives the default text colour. */
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return DEFAULT
        val text = color.trim().let { if (it.startsWith("#")) it else "#$it" }
        return try {
            Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            DEFAULT
        }
    }

    /** The colour as "#RRGGBB", for a font tag. */
    fun toHex(color: Int): String = String.format("#%06X", color and 0xFFFFFF)
}
