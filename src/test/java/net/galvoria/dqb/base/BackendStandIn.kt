package net.galvoria.dqb.base

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts stubs/backend on free ports once for the test run and points the app's base URL at it. */
object BackendStandIn {
    private var process: Process? = null

    /** The last SMS code the stand-in printed. */
    @Volatile
    var lastSmsCode: String? = null

    fun start() {
        if (process != null) return
        val started = ProcessBuilder("python3", File("stubs/backend/server.py").path, "--port", "0", "--ws-port", "0")
            .redirectErrorStream(true).start()
        val reader = started.inputStream.bufferedReader()
        val ready = generateSequence { reader.readLine() }.first { it.startsWith("backend ready") }
        Thread {
            reader.forEachLine { line ->
                Regex("SMS code for \\d+ \\(type \\d+\\): (\\d+)").find(line)?.let { lastSmsCode = it.groupValues[1] }
            }
        }.apply { isDaemon = true }.start()
        System.setProperty("dqb.baseUrl", ready.split(" ")[2])
        Runtime.getRuntime().addShutdownHook(Thread { started.destroy() })
        process = started
    }

    /** Runs the main looper for [millis], while the screens load. */
    fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        idleUntil { System.currentTimeMillis() >= end }
    }

    /** Runs the main looper until [done] holds: the requests answer on other threads. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
