package bean

/** Both teams' league table rows ("ScoreRankSub"): overall, at home, away and last six. */
class LeagueIntegralRankBean {
    var home: Row? = null
    var away: Row? = null

    /** One team's rows. */
    class Row {
        var total: BaseBean? = null
        var home: BaseBean? = null
        var guest: BaseBean? = null
        var six: BaseBean? = null
    }

    /** One table row. */
    class BaseBean {
        var total_name: String? = null
        var total_match: String? = null
        var total_win: String? = null
        var total_draw: String? = null
        var total_loss: String? = null
        var total_get: String? = null
        var total_lose: String? = null
        var total_score: String? = null
        var total_rank: String? = null
        var total_per_win: String? = null
    }
}
