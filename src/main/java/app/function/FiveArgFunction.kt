package app.function

import j9.a_2

/**
 * Not a fun interface and declares no invoke, so lambdas cannot convert.
 */
interface FiveArgFunction<in T1, in T2, in T3, in T4, in T5, out R> : a_2<R>
