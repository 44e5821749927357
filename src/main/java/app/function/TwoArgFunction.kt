/*
 * Single-method interface for two-argument functions, so lambdas convert to it directly.
 */
package app.function

fun interface TwoArgFunction<in T1, in T2, out R> : Function<R> {
    operator fun invoke(arg1: T1, arg2: T2): R
}
