package warningmodel

/** Home and away rates (percent) of a warning statistic. */
class CountBaseBean {
    var home_r: Int = 0
    var away_r: Int = 0
    var home: String? = null
    var away: String? = null
}
