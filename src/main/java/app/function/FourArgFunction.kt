/*
 * Single-method interface for four-argument functions, so lambdas convert to it directly.
 */
package app.function

fun interface FourArgFunction<in T1, in T2, in T3, in T4, out R> : Function<R> {
    operator fun invoke(arg1: T1, arg2: T2, arg3: T3, arg4: T4): R
}
