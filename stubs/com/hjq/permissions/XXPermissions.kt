/*
 * Stand-in for XXPermissions (served only from JitPack, which this build can't reach): it hands
 * on to Android's own permission check and request, and tells the callback what was granted and
 * what was refused. All-files access is a setting, not a runtime permission, so it is checked
 * and, from startPermissionActivity, opened in the system settings.
 */
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks each permission, asks Android only for the missing ones through a viewless
 * RequestFragment, then reports granted and refused ones to the callback. Unlike XXPermissions,
 * which opens the settings page for all-files access and can ask from any Activity, this stub
 * never asks for MANAGE_EXTERNAL_STORAGE but reports it refused for good. From an Activity that is
 * not a FragmentActivity, it asks nothing and reports every missing permission refused.
 */
class XXPermissions private constructor(private val activity: Activity) {

    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions += permission }

    fun permission(permissions: Array<String>) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        val granted = permissions.filter { isGranted(activity, it) }.toMutableList()
        val asked = permissions.filter { it !in granted && it != Permission.MANAGE_EXTERNAL_STORAGE }
        val settingOnly = permissions.filter { it !in granted && it == Permission.MANAGE_EXTERNAL_STORAGE }
        if (asked.isEmpty() || activity !is FragmentActivity) {
            report(callback, granted, (asked + settingOnly).toMutableList())
            return
        }
        RequestFragment.start(activity, asked.toTypedArray()) { result ->
            granted += result.filterValues { it }.keys
            report(callback, granted, (result.filterValues { !it }.keys + settingOnly).toMutableList())
        }
    }

    private fun report(callback: OnPermissionCallback, granted: MutableList<String>, denied: MutableList<String>) {
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) {
            val never = denied.any {
                it == Permission.MANAGE_EXTERNAL_STORAGE || !activity.shouldShowRequestPermissionRationale(it)
            }
            callback.onDenied(denied, never)
        }
    }

    /** Asks Android for the permissions from a fragment without a view, and hands back the answer. */
    class RequestFragment : Fragment() {
        private var onResult: ((Map<String, Boolean>) -> Unit)? = null
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onResult?.invoke(it)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(requireArguments().getStringArray(KEY)!!)
        }

        companion object {
            private const val KEY = "permissions"

            fun start(activity: FragmentActivity, permissions: Array<String>, onResult: (Map<String, Boolean>) -> Unit) {
                val fragment = RequestFragment()
                fragment.arguments = Bundle().apply { putStringArray(KEY, permissions) }
                fragment.onResult = onResult
                activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == Permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }

        /** Opens the system settings where the user can grant what was refused for good. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            val uri = Uri.parse("package:" + activity.packageName)
            val action = if (Permission.MANAGE_EXTERNAL_STORAGE in permissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            } else {
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            }
            activity.startActivity(Intent(action, uri))
        }
    }
}
