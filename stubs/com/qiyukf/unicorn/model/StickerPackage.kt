/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a
 * package of stickers (each an image address) with its id, status, name, address and emoji type.
 */
package com.qiyukf.unicorn.model

class StickerPackage(
    private val id: Long,
    private val status: Int,
    private val name: String?,
    private val url: String?,
    private val stickers: List<Sticker>?,
    private val emojiType: Int,
) {
    class Sticker(private val url: String?) {
        fun getUrl(): String? = url
    }

    fun getId(): Long = id

    fun getStatus(): Int = status

    fun getName(): String? = name

    fun getUrl(): String? = url

    fun getStickers(): List<Sticker>? = stickers

    fun getEmojiType(): Int = emojiType
}
