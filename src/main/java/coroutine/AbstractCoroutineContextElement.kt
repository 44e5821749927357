/*
 * Base for a context element stored under the key given at construction; folding it applies the
 * operation to this element once.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutineContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {

    /**
     * 配合Fold函数，用于遍历CoroutineContent。
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this);
    }
}
