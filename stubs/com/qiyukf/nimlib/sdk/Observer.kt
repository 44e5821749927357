/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: told of
 * each event it is registered for.
 */
package com.qiyukf.nimlib.sdk

interface Observer<T> {
    fun onEvent(t: T)
}
