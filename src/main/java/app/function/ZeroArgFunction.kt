package app.function

import j9.a_2

/**
 * As a fun interface, a lambda with no arguments converts to it.
 */
fun interface ZeroArgFunction<out R> : a_2<R> {
    operator fun invoke(): R
}
