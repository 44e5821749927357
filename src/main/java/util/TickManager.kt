package util

import android.os.Handler
import android.os.Looper

/**
 * The one-second clock of the live lists. Every TickManager shares one clock: a listener added
 * through one and removed through another is the same listener, and the clock runs, on the main
 * thread, while any listener is registered.
 */
class TickManager {

    interface TickListener {
        fun onTick()
    }

    fun addOnTickListener(listener: TickListener) {
        listeners += listener
        if (!running) {
            running = true
            handler.postDelayed(tick, INTERVAL)
        }
    }

    fun removeOnTickListener(listener: TickListener) {
        listeners -= listener
    }

    private companion object {
        const val INTERVAL = 1000L
        val listeners = LinkedHashSet<TickListener>()
        val handler = Handler(Looper.getMainLooper())
        var running = false
        val tick: Runnable = object : Runnable {
            override fun run() {
                ArrayList(listeners).forEach { it.onTick() }
                running = listeners.isNotEmpty()
                if (running) handler.postDelayed(this, INTERVAL)
            }
        }
    }
}
