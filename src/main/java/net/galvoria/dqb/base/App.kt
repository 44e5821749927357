package net.galvoria.dqb.base

import app.startup.AppInitTask
import com.evbevia.lib_base.BaseApp

/**
 * The app's Application. [appViewModel] is the one app-wide view model: the shared LiveData
 * that screens publish to and observe, and the requests made for the whole app.
 */
class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppInitTask(this).run()
    }

    companion object {
        lateinit var instance: App
            private set

        val appViewModel: AppViewModel by lazy { AppViewModel() }
    }
}
