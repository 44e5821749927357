/*
 * One-argument callback that cancels the held call on each invocation; the cause argument is never
 * read.
 */
package retrofit2

import app.function.OneArgFunction
import kotlin.jvm.internal.Lambda

private class AwaitResponseCancelHandler(
    @JvmField val call: Call<*>
) : Lambda<Unit>(1), OneArgFunction<Throwable?, Unit> {

    override operator fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
