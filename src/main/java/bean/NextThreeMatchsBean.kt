package bean

/** Each team's coming matches ("NextThreeMatchs"). */
class NextThreeMatchsBean {
    var home: List<RecorBeans>? = null
    var away: List<RecorBeans>? = null

    /** One match row. */
    open class BaseBean {
        var match_time: String? = null
        var league: String? = null
        var home_name: String? = null
        var away_name: String? = null
        /** Days from now. */
        var apart: String? = null
        var score: String? = null
    }

    /** A team's match as the list holds it. */
    class RecorBeans : BaseBean()
}
