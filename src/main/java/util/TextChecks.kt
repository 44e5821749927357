package util

/** True when the text holds an emoji (or another pictograph), which nicknames and profiles refuse. */
fun String.containsEmoji(): Boolean = codePoints().anyMatch { cp ->
    cp in 0x1F000..0x1FFFF || cp in 0x2600..0x27BF || cp in 0xFE00..0xFE0F || cp in 0x2B00..0x2BFF || cp == 0x200D
}
