package net.galvoria.dqb.webscoket.bean.basket

/**
 * A basketball score change pushed over the live-score socket: the match's state (the quarter),
 * the time left in it, the scores and the points of each quarter ("" for one not played yet).
 */
data class BasketLiveScoreBean(
    val id: String = "",
    val schedule_id: Int = 0,
    val home_score: Int = 0,
    val away_score: Int = 0,
    val match_state: Int = 0,
    val remain_time: String? = null,
    val home_score_half: String? = null,
    val away_score_half: String? = null,
    val home1: String? = null,
    val home2: String? = null,
    val home3: String? = null,
    val home4: String? = null,
    val away1: String? = null,
    val away2: String? = null,
    val away3: String? = null,
    val away4: String? = null
)
