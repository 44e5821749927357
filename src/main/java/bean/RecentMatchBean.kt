package bean

/** Each team's recent matches ("RecentMatch"), football and basketball. */
class RecentMatchBean {
    var home: List<MatchItem>? = null
    var away: List<MatchItem>? = null

    /** A recent match as the server sends it. */
    open class Match {
        var match_time: String? = null
        var league: String? = null
        var home_id: String? = null
        var away_id: String? = null
        var home_name: String? = null
        var away_name: String? = null
        var home_score: String? = null
        var away_score: String? = null
        var home_score_half: String? = null
        var away_score_half: String? = null
        /** 1 when the team played at the same ground (home/away) as in this match. */
        var isSameHA = 0
        /** 1 when it was in the same competition. */
        var isSameLea = 0
        var letgoal_full_goal: String? = null
        var letgoal_full_iswin = 0
        var letgoal_half_goal: String? = null
        var letgoal_half_iswin = 0
        var totalscore_full_goal: String? = null
        var totalscore_full_iswin = 0
        var totalscore_half_goal: String? = null
        var totalscore_half_iswin = 0
    }

    /** A football recent match. */
    class MatchItem : Match()

    /** A football row as the list shows it (full or half-time lines). */
    class ItemBean {
        var match_time: String? = null
        var league: String? = null
        var home_id: String? = null
        var away_id: String? = null
        var home_name: String? = null
        var away_name: String? = null
        var home_score: String? = null
        var away_score: String? = null
        var home_score_half: String? = null
        var away_score_half: String? = null
        var letgoal_goal: String? = null
        var letgoal_iswin = 0
        var totalscore_goal: String? = null
        var totalscore_iswin = 0
        var resulType = -1
    }
}
