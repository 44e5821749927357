package net.galvoria.dqb.base

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.evbevia.lib_base.http.RetrofitManager
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** Starts stubs/backend on free ports once for the test run and points the app's base URL at it. */
object BackendStandIn {
    private var process: Process? = null

    /** The tests' member: the data set has none (membership is bought, and buying stays unpaid
     *  here), so the tests add this higher-tier member to a copy of it that only they use. */
    const val MEMBER = "13900000000"

    /** The last SMS code the stand-in printed. */
    @Volatile
    var lastSmsCode: String? = null

    /** [forTests] false starts the plain data set at the real time, as the start command does. */
    fun start(forTests: Boolean = true) {
        redeliverLostPosts()
        dropEarlierTestsObservers()
        if (process != null) return
        val builder = ProcessBuilder("python3", File("stubs/backend/server.py").path, "--port", "0", "--ws-port", "0")
        if (forTests) {
            // The data set's live and coming matches sit at times relative to now, and the tests count
            // a day's matches: near midnight some fell on the day before or after. The app and the
            // stand-in run in a zone where it is about noon now.
            val hours = 12 - ZonedDateTime.now(ZoneOffset.UTC).hour
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hours)))
            builder.environment()["TZ"] = "NOON%+d".format(-hours)
            val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
            data.getAsJsonArray("users").add(JsonParser.parseString(
                """{"phone": "$MEMBER", "password": "dqb12345", "nick": "会员用户", "is_vip": 2, "reg_days_ago": 400}"""))
            val dataFile = File("target/test-data.json").apply { writeText(data.toString()) }
            builder.command() += listOf("--data", dataFile.path)
        }
        val started = builder.redirectErrorStream(true).start()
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

    /** The socket posts scores from its own thread. A post that lands just as a test ends is lost
     *  with that test's looper, and LiveData then drops every later post of that field, so the
     *  next tests saw no live scores. This hands such a value on, and the posts flow again. */
    private fun redeliverLostPosts() {
        // A post still queued on this test's looper must run by itself: run twice, its second run
        // sets the pending marker as the value, and the failing observer stops that field for good.
        shadowOf(Looper.getMainLooper()).idle()
        val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
        val notSet = field("NOT_SET").get(null)
        for (data in with(App.appViewModel) { listOf(liveScoreLiveData, basketLiveScoreLiveData, liveScoreDatas) }) {
            synchronized(field("mDataLock").get(data)) {
                if (field("mPendingData").get(data) !== notSet) (field("mPostValueRunnable").get(data) as Runnable).run()
            }
        }
    }

    /** Screens of earlier tests stay resumed and keep observing the app-wide view model: a value set
     *  in this test (the signed-in user's renewal state) ran their code, and its dialogs, against a
     *  torn-down context while a later test ran. Their observers go. */
    private fun dropEarlierTestsObservers() {
        val app = RuntimeEnvironment.getApplication()
        fun appOf(owner: Any?): Any? = when (owner) {
            is Activity -> owner.application
            is Fragment -> owner.activity?.application
            else -> owner?.javaClass?.declaredFields?.firstOrNull { Fragment::class.java.isAssignableFrom(it.type) }
                ?.apply { isAccessible = true }?.get(owner)?.let { appOf(it) }
        }
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        for (field in AppViewModel::class.java.declaredFields) {
            val data = field.apply { isAccessible = true }.get(App.appViewModel) as? LiveData<*> ?: continue
            val owners = (observers.get(data) as Iterable<*>).mapNotNull { entry ->
                val wrapper = (entry as Map.Entry<*, *>).value!!
                wrapper.javaClass.declaredFields.firstOrNull { it.name == "mOwner" }?.apply { isAccessible = true }?.get(wrapper) as LifecycleOwner?
            }
            owners.filter { appOf(it) !== app }.toSet().forEach { data.removeObservers(it) }
        }
    }

    /** Signs in as the app does: the handshake's sign, a password login, then the user's data.
     *  13800000000 is not a member; [MEMBER] (same password) is the tests' higher-tier member. */
    fun signIn(phone: String = "13800000000", password: String = "dqb12345") {
        start()
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        idleUntil { CacheManager.lastSign.isNotEmpty() }
        // The handshake goes on to getUserData with its still anonymous sign, which answers 2000,
        // and the app then clears the cookie jar. Logging in before that answer is handled let it
        // clear the new session's cookie, so the cookie calls (collects) failed depending on timing.
        idleUntil { RetrofitManager.cookieJar.loadForRequest(RetrofitManager.baseUrl.toHttpUrl()).isEmpty() }
        runBlocking { DataRepository.getLoginByPwd(CacheManager.lastSign, phone, password) }
        App.appViewModel.fetchUserData()
        idleUntil { UserManager.isLogin() && UserManager.user?.phone == phone }
    }

    private var signedUp = 0

    /** Signs up a phone number nobody has used, by SMS code as the login screen does, and signs in
     *  as it; for tests that change a password or phone, or delete the account. Returns the phone. */
    fun signUpNewPhone(): String {
        start()
        val phone = "137" + ((System.nanoTime() / 1000 + ++signedUp) % 100_000_000).toString().padStart(8, '0')
        CacheManager.lastSign = ""
        App.appViewModel.fetchLoginCheck()
        idleUntil { CacheManager.lastSign.isNotEmpty() }
        lastSmsCode = null
        runBlocking { DataRepository.getAppSmsSend(CacheManager.lastSign, phone, 1) }
        idleUntil { lastSmsCode != null }
        runBlocking { DataRepository.getLoginByCode(CacheManager.lastSign, phone, lastSmsCode!!) }
        App.appViewModel.fetchUserData()
        idleUntil { UserManager.isLogin() && UserManager.user?.phone == phone }
        return phone
    }

    /** How many answers to [method] the app's requests (logged under "FT") have had in this test. */
    fun sent(method: String) =
        ShadowLog.getLogsForTag("FT").count { it.msg.contains("/$method -> 200") }

    /** Runs [signOut] and waits for the guest handshake it starts (the sign, the user call, the
     *  push token). Its answers come after the screen is done; landing in the next test, they
     *  changed that test's sign or signed its user out. */
    fun signOutThrough(signOut: () -> Unit) {
        val before = listOf("getLoginCheck", "getUserData", "setAppSettingPush").associateWith(::sent)
        signOut()
        idleUntil { before.all { (call, count) -> sent(call) > count } }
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
