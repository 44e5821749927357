package net.galvoria.dqb.webscoket.bean.basket

/** A basketball score change pushed over the live-score socket. */
data class BasketLiveScoreBean(
    val id: String = "",
    val home_score: Int = 0,
    val away_score: Int = 0,
    val match_state: Int = 0
)
