package bean

/** One agency's score forecast (预测机构 比分); the team names come from the match. */
class HyScoreBean {
    var agencyName: String? = null
    var homeScore: String? = null
    var awayScore: String? = null
    var homeName: String? = null
    var awayName: String? = null
}
