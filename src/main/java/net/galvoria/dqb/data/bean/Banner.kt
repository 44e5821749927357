package net.galvoria.dqb.data.bean

import java.io.Serializable

/** A page that WebActivity shows: its address ([bannerUrl]) and [title], with the banner fields around them. */
data class Banner(
    val desc: String? = null,
    val id: Int = 0,
    val imagePath: String? = null,
    val isVisible: Int = 0,
    val order: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val bannerUrl: String? = null
) : Serializable
