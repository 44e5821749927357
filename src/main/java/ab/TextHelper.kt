package ab

/** Text built from parts. */
object TextHelper {
    /** The parts' text, one after the other: join(45, "'") is "45'". */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("") { it?.toString() ?: "" }
}
