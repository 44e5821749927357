package net.galvoria.dqb.webscoket.bean

/** A football score change pushed over the live-score socket. */
data class LiveScoreBean(
    val schedule_id: Int = 0,
    val if_home: Int = 0,
    val happen_time: String? = null,
    val home_score: Int = 0,
    val away_score: Int = 0,
    val match_state: Int = 0
)
