package app.function

import j9.a_2

/**
 * As a fun interface, a two-argument lambda converts to it directly.
 */
fun interface TwoArgFunction<in T1, in T2, out R> : a_2<R> {
    operator fun invoke(arg1: T1, arg2: T2): R
}
