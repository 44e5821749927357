/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a
 * background task that runs under its own thread name.
 */
package com.qiyukf.unicorn.task

import java.util.concurrent.Executors

abstract class NamedAsyncTask<Params, Result>(private val name: String) {

    abstract fun doInBackground(vararg args: Params): Result

    fun execute(vararg args: Params) {
        executor.execute {
            val thread = Thread.currentThread()
            val old = thread.name
            thread.name = name
            try {
                doInBackground(*args)
            } finally {
                thread.name = old
            }
        }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
