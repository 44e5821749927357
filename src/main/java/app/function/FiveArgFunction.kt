/*
 * Marker type for five-argument functions; it declares no invoke method itself.
 */
package app.function

interface FiveArgFunction<in T1, in T2, in T3, in T4, in T5, out R> : Function<R>
