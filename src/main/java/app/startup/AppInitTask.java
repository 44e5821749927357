/*
 * Runnable that, when run, initializes AppInitializer with the application context of the App
 * passed to the constructor.
 */
package app.startup;

import android.content.Context;

import app.init.AppInitializer;
import net.galvoria.dqb.base.App;

public final class AppInitTask implements Runnable {
    public final App app;

    @Override
    public final void run() {
        Context context = this.app;
        AppInitializer.init(context.getApplicationContext());
    }

    public AppInitTask(App app) {
        this.app = app;
    }
}
