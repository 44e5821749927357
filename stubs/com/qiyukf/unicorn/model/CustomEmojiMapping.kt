/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a custom
 * emoji: its tag and the address of its image.
 */
package com.qiyukf.unicorn.model

class CustomEmojiMapping(private val tag: String, private val url: String?) {
    fun getTag(): String = tag

    fun getUrl(): String? = url
}
