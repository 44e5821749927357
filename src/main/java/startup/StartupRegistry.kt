package startup

/** Device-record types queued before the handshake; MainActivity sends each once the sign is in. */
object StartupRegistry {
    val pending = mutableListOf<Int>()
}
