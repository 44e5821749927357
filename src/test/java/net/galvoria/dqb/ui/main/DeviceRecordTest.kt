/*
 * Checks what MainActivity sends through BackendStandIn when it starts. A getAppCoolRecord device
 * record goes out at once when READ_PHONE_STATE is granted, and none has gone by the end of the
 * handshake when the permission is denied. Each queued StartupRegistry entry gives a record, and
 * the push token follows. The sent function counts requests by name. setUp clears the stored IMEI,
 * the queue and the log, because these live beyond one test.
 */
package net.galvoria.dqb.ui.main

import android.Manifest
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import deviceid.ResultHelper
import net.galvoria.dqb.base.BackendStandIn
import net.galvoria.dqb.base.BackendStandIn.sent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import push.pub_data
import startup.StartupRegistry

/** What MainActivity reports at start: the device record, the queued startup records, the push token. */
@RunWith(RobolectricTestRunner::class)
class DeviceRecordTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Cleared so no IMEI read by an earlier test reaches this one's record.
        ResultHelper.imei = null
        StartupRegistry.pending.clear()
        ShadowLog.clear()
    }

    // Each test waits for its own handshake to end (the push token is its last request), so no
    // request of one test is counted in the next.
    @Test
    fun withThePhonePermissionTheRecordGoesAtOnceWithTheDeviceIds() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // Permission, ANDROID_ID and IMEI are all set before the activity is built, so they are in
        // place when it starts.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setImei("860000000000001")

        Robolectric.buildActivity(MainActivity::class.java).setup()
        BackendStandIn.idleUntil { sent("getAppCoolRecord") == 1 && sent("setAppSettingPush") == 1 }

        // The DeviceID log joins ANDROID_ID and IMEI with a colon: a1b2c3d4 and 860000000000001
        // give a1b2c3d4:860000000000001.
        assertEquals(listOf("a1b2c3d4:860000000000001"), ShadowLog.getLogsForTag("DeviceID").map { it.msg })
        assertEquals(1, sent("getAppCoolRecord"))
    }

    @Test
    fun withoutItTheRecordWaitsForTheDelayedRequest() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The handshake ends with the push token; no record has gone by then.
        BackendStandIn.idleUntil { sent("setAppSettingPush") == 1 }
        assertEquals(0, sent("getAppCoolRecord"))
        assertTrue(ShadowLog.getLogsForTag("DeviceID").isEmpty())
    }

    @Test
    fun queuedStartupRecordsAndThePushTokenGoAfterTheHandshake() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        // Two entries give two getAppCoolRecord requests, and the queue must be empty afterwards.
        StartupRegistry.pending += listOf(3, 5)
        pub_data.token = "push-token-1"

        Robolectric.buildActivity(MainActivity::class.java).setup()
        BackendStandIn.idleUntil { sent("getAppCoolRecord") == 2 && sent("setAppSettingPush") == 1 }

        assertTrue(StartupRegistry.pending.isEmpty())
        assertEquals(2, sent("getAppCoolRecord"))
        assertEquals(1, sent("setAppSettingPush"))
        // Reset so this token does not carry into later tests.
        pub_data.token = ""
    }
}
