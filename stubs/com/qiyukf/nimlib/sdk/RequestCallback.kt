/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: told how
 * a request to the service ended: a result, a failure code, or an exception.
 */
package com.qiyukf.nimlib.sdk

interface RequestCallback<T> {
    fun onSuccess(result: T)

    fun onFailed(code: Int)

    fun onException(exception: Throwable?)
}
