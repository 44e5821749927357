/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: a
 * package of stickers, each an image address.
 */
package com.qiyukf.unicorn.model

class StickerPackage {
    class Sticker(private val url: String?) {
        fun getUrl(): String? = url
    }
}
