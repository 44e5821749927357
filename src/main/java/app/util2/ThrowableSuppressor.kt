/*
 * Attaches one throwable to another as a suppressed exception through reflection, so the call
 * works only where Throwable exposes a public addSuppressed(Throwable). The method is looked up
 * once in a shared object and reused on every call. Subclasses may override both the Random
 * factory and the attach step.
 */
package app.util2

import app.random.LegacyRandom
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * A compat helper class for working with exceptions that have suppressed exceptions.
 */
open class ThrowableSuppressor {

    /**
     * The lookup runs once, on first access to this object; a null field makes addSuppressed do
     * nothing.
     */
    object ReflectionCache {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matches only the one-parameter overload whose parameter is exactly Throwable.
            addSuppressedMethod = throwableMethods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java
            }
            // getSuppressed is looked up as well, but the result is not kept
            throwableMethods.find { it.name == "getSuppressed" }
        }
    }

    /**
     * Returns a new LegacyRandom on each call; subclasses may supply another Random.
     */
    open fun createRandom(): Random = LegacyRandom()

    /**
     * Adds an exception to the list of suppressed exceptions.
     * No-op when Throwable has no public addSuppressed(Throwable) method.
     *
     * @param exception the exception to be added to suppressed exceptions
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Invoke uses cause as the receiver, so exception is added to cause's suppressed list;
        // exceptions thrown by invoke are not caught here.
        ReflectionCache.addSuppressedMethod?.apply { invoke(cause, exception) }
    }
}
