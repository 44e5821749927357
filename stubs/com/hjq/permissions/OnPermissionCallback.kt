/*
 * Stand-in for XXPermissions (served only from JitPack, which this build can't reach): what a
 * permission request tells its caller.
 */
package com.hjq.permissions

interface OnPermissionCallback {

    /** [permissions] were granted; [allGranted] when they are all that was asked for. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [permissions] were refused; [doNotAskAgain] when Android will not ask the user again. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
