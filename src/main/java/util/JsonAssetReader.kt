package util

import com.evbevia.lib_base.BaseApp

/** Reads text files the app ships in assets/. */
object JsonAssetReader {
    /** The text of assets/[name], or "" when there is no such file. */
    fun readAsset(name: String): String =
        runCatching { BaseApp.instance.assets.open(name).bufferedReader().use { it.readText() } }.getOrDefault("")
}
