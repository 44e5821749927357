package profitlist

/** One day's list of the profit (Betfair) model: each match with its hit flag and, for members, the model's data. */
class ProfitListBean {
    var count: Int = 0
    var list: MutableList<HitRateMatchItem>? = null

    /** A match of the list; rightPer is the model's hit rate. */
    class HitRateMatchItem {
        var id: String? = null
        var league_id: String? = null
        var issue_num: String? = null
        var lottery_type: Int = 0
        var home_id: String? = null
        var away_id: String? = null
        var match_time: String? = null
        var match_state: String = "0"
        var home_score: String? = null
        var away_score: String? = null
        var home_score_half: String? = null
        var away_score_half: String? = null
        var is_vip: Int = 0
        var rightPer: String? = null
        /** 1 when the model's pick was right. */
        var isRight: Int = 0
        var tag: Tag? = null
        var bet_fa: BetFa? = null
    }

    /** The two labels shown beside a match. */
    class Tag {
        var left: TagItem? = null
        var right: TagItem? = null
    }

    class TagItem {
        var key: String? = null
        var value: String? = null
    }

    /** The model's data of a match: the hundred-company average and Betfair trades, kept as the server sent them, and the prediction. */
    class BetFa {
        var hundredAvg: Any? = null
        var betFa: Any? = null
        var predict: PredictInfo? = null
    }
}
