package bean

/** The two teams' past meetings ("PastVs"), one [ItemBean] each. */
class ContrastRecordBean {
    /** One past meeting with its handicap and total results. */
    class ItemBean {
        var match_time: String? = null
        var league: String? = null
        var home_id: String? = null
        var home_name: String? = null
        var away_name: String? = null
        var home_score: String? = null
        var away_score: String? = null
        var home_score_half: String? = null
        var away_score_half: String? = null
        var letgoal_goal: String? = null
        /** 1 won, 2 push, 3 lost. */
        var letgoal_iswin = 0
        var totalscore_goal: String? = null
        /** 1 over, 2 push, 3 under. */
        var totalscore_iswin = 0
        /** 0 win, 1 draw, 2 loss for the home team of this match. */
        var resulType = -1
    }
}
