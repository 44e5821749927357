package bean

/** One event of a match ("Milestone"): goal (1), card, corner (20) ... */
class MilestoneBean {
    var kind: String? = null
    var happen_time: String? = null
    var if_home: Int = 0
    var player_name: String? = null
    var home_score: String? = null
    var away_score: String? = null
    /** The corner's number in the match (set by the page). */
    var cornerNum: Int = 0
}
