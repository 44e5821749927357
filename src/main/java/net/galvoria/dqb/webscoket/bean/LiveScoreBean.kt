package net.galvoria.dqb.webscoket.bean

/**
 * A football score change pushed over the live-score socket: the match's state, minute, scores,
 * corners and cards now, and the side ([if_home]) and minute ([happen_time]) of its last goal.
 */
data class LiveScoreBean(
    val schedule_id: Int = 0,
    val if_home: Int = 0,
    val happen_time: String? = null,
    val home_score: Int = 0,
    val away_score: Int = 0,
    val match_state: Int = 0,
    val minute: Int = 0,
    val home_score_half: Int = 0,
    val away_score_half: Int = 0,
    val home_corner: Int = 0,
    val away_corner: Int = 0,
    val home_yellow: Int = 0,
    val away_yellow: Int = 0,
    val home_red: Int = 0,
    val away_red: Int = 0
)
