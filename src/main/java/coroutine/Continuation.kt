/*
 * Callback that resumes suspended work with a result and exposes its context.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {

    val context: CoroutineContext

    fun resumeWith(result: Any?)

}
