package bean

/** Both teams' goal and result figures side by side ("DataCompare"). */
class DataComparisonBean {
    var home: BaseBean? = null
    var away: BaseBean? = null

    /** One team's figures. */
    class BaseBean {
        var name: String? = null
        var match: String? = null
        var in_total: String? = null
        var in_avg: String? = null
        var lose_total: String? = null
        var lose_avg: String? = null
        var per_win: String? = null
        var per_draw: String? = null
        var per_lose: String? = null
    }
}
