package net.galvoria.dqb.base

import app.util.CommonUtils
import com.evbevia.lib_base.BaseApp
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions

/**
 * The app's Application. [appViewModel] is the one app-wide view model: the shared LiveData
 * that screens publish to and observe, and the requests made for the whole app.
 */
class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        CommonUtils.options = YSFOptions()
        Unicorn.updateOptions(CommonUtils.options)
    }

    companion object {
        lateinit var instance: App
            private set

        val appViewModel: AppViewModel by lazy { AppViewModel() }
    }
}
