/*
 * Marker type for seven-argument functions; it declares no invoke method itself.
 */
package app.function

interface SevenArgFunction<in T1, in T2, in T3, in T4, in T5, in T6, in T7, out R> :
    Function<R>
