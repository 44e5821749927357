package util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

/** What the app tells the server about this install: the device, the version and the channel. */
object SportsConfig {

    /** The device's id, sent as devId in the handshake. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The app's version name, sent as appver in the handshake. */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** True on the review channel ("3143"), where some member features are not offered. */
    fun isFeatureHidden(context: Context): Boolean = helper.getChannel(context) == "3143"

    /** True on the Huawei store build (channel "huawei"), which leaves out the 流通指数 page. */
    fun isHuaweiDevice(context: Context): Boolean = helper.getChannel(context) == "huawei"

    /**
     * Whether this build leaves out the single-match (SP) play badge of the match lists: the
     * manifest meta-data SP_RESTRICTED, false when it is absent.
     */
    fun isRestricted(context: Context): Boolean = metaData(context)?.getBoolean("SP_RESTRICTED", false) ?: false

    /** The manifest's application meta-data, where the build's channel and flags are kept. */
    private fun metaData(context: Context) =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    val helper = SportsConfigHelper

    object SportsConfigHelper {
        /** The store channel the build was made for (manifest meta-data CHANNEL). */
        fun getChannel(context: Context): String = metaData(context)?.getString("CHANNEL") ?: ""

        /** Analytics is a service this build has none of: nothing to start. */
        fun initAnalytics(context: Context) {}

        /** The push service is a stand-in: no registration, so pub_data.token stays empty. */
        fun initPush(context: Context) {}
    }
}
