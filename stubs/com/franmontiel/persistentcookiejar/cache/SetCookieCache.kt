/*
 * Part of the PersistentCookieJar stand-in: the cookies in memory, one per name, domain and path
 * (a newer cookie replaces the one it matches).
 */
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {

    private val cookies = LinkedHashMap<String, Cookie>()

    private fun Cookie.key() = "$name|$domain|$path|$secure|$hostOnly"

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[it.key()] = it }
    }

    /** Removes the cookies that [test] picks, and hands them back. */
    fun removeIf(test: (Cookie) -> Boolean): List<Cookie> {
        val removed = cookies.values.filter(test)
        removed.forEach { cookies.remove(it.key()) }
        return removed
    }

    fun clear() = cookies.clear()

    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()
}
