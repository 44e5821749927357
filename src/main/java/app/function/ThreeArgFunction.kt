/*
 * Single-method interface for three-argument functions, so lambdas convert to it directly.
 */
package app.function

fun interface ThreeArgFunction<in T1, in T2, in T3, out R> : Function<R> {
    operator fun invoke(arg1: T1, arg2: T2, arg3: T3): R
}
