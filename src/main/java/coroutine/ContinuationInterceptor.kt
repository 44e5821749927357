/*
 * Context element found under its Key object that wraps a continuation and is told when a wrapped
 * one is released.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {

    object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(
        continuation: Continuation<T>
    ): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

}
