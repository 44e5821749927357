package bean

/** Goals by time of match ("GoalTimes"): the last 30 ([g1]) and last 50 ([g2]) matches. */
class GoalTimesBean {
    var g1: List<BaseBean>? = null
    var g2: List<BaseBean>? = null

    /** Goal shares (percent) of both teams in one period of the match. */
    class BaseBean {
        var time: String? = null
        var home_goal: String? = null
        var home_lost: String? = null
        var away_goal: String? = null
        var away_lost: String? = null
    }
}
