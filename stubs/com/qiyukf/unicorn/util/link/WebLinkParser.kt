/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: finds
 * the web links in a text (android.util.Patterns.WEB_URL), with where each starts and ends.
 */
package com.qiyukf.unicorn.util.link

import android.util.Patterns

object WebLinkParser {
    class WebLink(@JvmField val url: String, @JvmField val start: Int, @JvmField val end: Int)

    @JvmStatic
    fun parse(text: String): List<WebLink> {
        val links = ArrayList<WebLink>()
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            links += WebLink(matcher.group(), matcher.start(), matcher.end())
        }
        return links
    }
}
