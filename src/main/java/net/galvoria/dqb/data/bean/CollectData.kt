package net.galvoria.dqb.data.bean

/** A match followed or unfollowed on one screen ([from]), for the other screens to follow suit. */
data class CollectData(val match_id: Int, val from: String? = "", val isCollect: Boolean = false)
