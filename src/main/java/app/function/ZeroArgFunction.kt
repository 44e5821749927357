/*
 * Single-method interface for no-argument functions, so lambdas convert to it directly.
 */
package app.function

fun interface ZeroArgFunction<out R> : Function<R> {
    operator fun invoke(): R
}
