package com.evbevia.lib_base

import android.app.Application

/**
 * The Application base class of the app. [instance] is the running Application, set when it
 * starts; it serves wherever a Context outlives a screen.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApp
            private set
    }
}
