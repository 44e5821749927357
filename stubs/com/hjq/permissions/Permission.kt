/*
 * Stand-in for XXPermissions (served only from JitPack, which this build can't reach): the names
 * of the permissions the app asks for.
 */
package com.hjq.permissions

import android.Manifest

object Permission {
    const val CAMERA = Manifest.permission.CAMERA
    const val READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE
    const val MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE
    const val READ_MEDIA_VISUAL_USER_SELECTED = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
}
