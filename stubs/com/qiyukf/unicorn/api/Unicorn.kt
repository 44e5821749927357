/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: it keeps
 * what the app hands it (the user, the options, each service screen asked for) and, for a
 * service screen, shows a plain dialog with its title and source, so a run can see it.
 */
package com.qiyukf.unicorn.api

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

object Unicorn {

    /** A service screen that the app asked for. */
    class ServiceRequest(val title: String, val source: ConsultSource?)

    @JvmStatic
    var userInfo: YSFUserInfo? = null
        private set

    @JvmStatic
    var options: YSFOptions? = null
        private set

    @JvmStatic
    val serviceRequests = mutableListOf<ServiceRequest>()

    @JvmStatic
    fun setUserInfo(info: YSFUserInfo?): Boolean {
        userInfo = info
        return true
    }

    @JvmStatic
    fun updateOptions(options: YSFOptions?) {
        this.options = options
    }

    @JvmStatic
    fun openServiceActivity(context: Context?, title: String, source: ConsultSource?) {
        serviceRequests += ServiceRequest(title, source)
        if (context is Activity && !context.isFinishing) {
            val lines = listOfNotNull(source?.uri, source?.title, source?.custom, userInfo?.userId?.let { "user $it" })
            AlertDialog.Builder(context).setTitle(title).setMessage(lines.joinToString("\n"))
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
