package app.function

import j9.a_2

/**
 * As a fun interface, a one-argument lambda converts to it directly.
 */
fun interface OneArgFunction<in T1, out R> : a_2<R> {
    operator fun invoke(arg1: T1): R
}
