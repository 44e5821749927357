/*
 * Picks a Random source by Android SDK level. Below 24 it returns the v9 instance; otherwise it
 * returns the w9 instance. Where the level cannot be read, as on a plain JVM, it also takes the w9
 * path.
 */
package app.random

import kotlin.random.Random

open class SdkAwareRandomProvider : p9.a_2() {
    final override fun b(): Random =
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt < 24) {
            val instance = v9.b()
            instance
        } else {
            val instance = w9.a_2()
            instance
        }

    object SdkVersion {
        // Null when the Android SDK level cannot be read or is not positive
        @JvmField
        val sdkInt: Int? =
            try {
                // Looked up by name through reflection, so the code also runs where
                // android.os.Build does not exist; any Throwable yields null.
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .let { it.get(null) as? Int }
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
    }
}
