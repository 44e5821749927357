/*
 * Records a suppressed exception, deferring to the inherited implementation below KitKat and
 * otherwise calling Throwable.addSuppressed, with the SDK level read once by reflection.
 */
package app.compat

import android.os.Build
import app.util2.ThrowableSuppressor

class RandomProvider : ThrowableSuppressor() {
    override fun addSuppressed(throwable: Throwable, exception: Throwable) {
        // A null level takes the direct path.
        if (ApiLevel.sdkInt?.let { it < Build.VERSION_CODES.KITKAT } == true)
            super.addSuppressed(throwable, exception)
        else throwable.addSuppressed(exception)
    }

    object ApiLevel {
        // Read reflectively so this also works off Android; null when missing or not positive.
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
