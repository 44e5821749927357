/*
 * Single-method interface for one-argument functions, so lambdas convert to it directly.
 */
package app.function

fun interface OneArgFunction<in T1, out R> : Function<R> {
    operator fun invoke(arg1: T1): R
}
