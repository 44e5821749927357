/*
 * Runs once with the Application context, so passing any other Context fails the cast. It creates
 * a fresh options object, stores it in CommonUtils.options and hands that same instance to
 * Unicorn. It then registers lifecycle callbacks that add each new activity to
 * ActivityRegistry.activities and remove it when the activity is destroyed.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.dispatch.ActivityRegistry
import app.util.CommonUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions

/** What the app sets up once at start: the customer-service options and the list of open screens. */
object AppInitializer {
    @JvmStatic
    fun init(context: Context) {
        // The instance is stored before Unicorn gets it, so later code reading CommonUtils.options
        // sees exactly what Unicorn received.
        CommonUtils.options = YSFOptions()
        Unicorn.updateOptions(CommonUtils.options)
        (context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only activities created after init runs are recorded, because the callback sees
            // creations that happen after registration.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityRegistry.activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityRegistry.activities.remove(activity)
            }

            // The interface requires these hooks, but they are left empty. Only creation and
            // destruction change the registry.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
