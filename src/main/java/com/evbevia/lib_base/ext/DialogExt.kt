package com.evbevia.lib_base.ext

import android.app.Activity
import android.view.Gravity
import androidx.appcompat.app.AlertDialog

/**
 * Shows a message with one button, [positiveText], that runs [onConfirm]; a cancel button closes
 * it. [gravity] places the dialog on the screen.
 */
fun showConfirmDialog(
    activity: Activity,
    message: String,
    title: String = "",
    positiveText: String = "确定",
    onConfirm: () -> Unit = {},
    gravity: Int = Gravity.CENTER
) {
    if (activity.isFinishing) return
    val dialog = AlertDialog.Builder(activity)
        .setTitle(title.ifEmpty { null })
        .setMessage(message)
        .setPositiveButton(positiveText.ifEmpty { "确定" }) { _, _ -> onConfirm() }
        .setNegativeButton("取消", null)
        .create()
    dialog.window?.setGravity(gravity)
    dialog.show()
}

/** The same, with [onConfirm] as the trailing block: `showConfirmDialog(activity, msg, title, "是") { ... }`. */
fun showConfirmDialog(
    activity: Activity,
    message: String,
    title: String,
    positiveText: String,
    gravity: Int = Gravity.CENTER,
    onConfirm: () -> Unit
) = showConfirmDialog(activity, message, title, positiveText, onConfirm, gravity)
