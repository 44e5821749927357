@file:JvmName("KotlinExtensions")

package retrofit2

import ba.b0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import o6.d_2

/**
 * Never returns normally; it always throws after one trip through the dispatcher.
 */
suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // Resumes the intercepted continuation with the exception on a dispatcher thread
        b0_2.a.dispatch(continuation.context, Runnable {
            d_2.c0(continuation).resumeWith(Result.failure(exception))
        })
        // Suspends the caller until the posted resume runs.
        COROUTINE_SUSPENDED
    }
}
