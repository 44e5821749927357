package coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Chained keys collapse to one root. If A has base K and B has base A, then B.topKey is K.
 */
abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(baseKey: CoroutineContext.Key<B>, safeCast: (CoroutineContext.Element) -> E?) : CoroutineContext.Key<E> {

    val safeCast: (CoroutineContext.Element) -> E? = safeCast;

    /**
     * The base key's own top key when the base key is one of these keys, otherwise the base key itself.
     */
    val topKey: CoroutineContext.Key<*> = (baseKey as? AbstractCoroutineContextKey<*, *>)?.let { it.topKey } ?: baseKey

}
