package db

/** A basketball team's base facts (getFootballTeamBaseInfo). */
class TeamBaseInfo {
    var name_cn: String? = null
    var name_big: String? = null
    var head_coach_cn: String? = null
    var division_cn: String? = null
    var city_cn: String? = null
    var gymnasium_cn: String? = null
    var capacity: String? = null
    var join_year: String? = null
    var conference_cn: String? = null
    var champion_count: String? = null
    var champ_season: String? = null

    /** One fact as a row: what it is and its value. */
    class KeyValueItem {
        var name: String? = null
        var value: String? = null
    }
}
