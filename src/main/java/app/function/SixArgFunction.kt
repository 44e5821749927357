/*
 * Marker type for six-argument functions; it declares no invoke method itself.
 */
package app.function

interface SixArgFunction<in T1, in T2, in T3, in T4, in T5, in T6, out R> : Function<R>
