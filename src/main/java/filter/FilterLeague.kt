package filter

import net.galvoria.dqb.data.bean.LeagueBean

/**
 * A league of a match list as the league filters show it: its id and short name, the ids of its
 * matches in the list, and whether the filter shows it ([isSelect]).
 */
class FilterLeague {
    var league_id: String = ""
    var league_name: String = ""
    val matchids: MutableList<String> = mutableListOf()
    var isSelect: Boolean = false

    companion object {
        /** The section of the hot leagues; it sorts before the letters and "#". */
        const val HOT = "!"

        /** The section a league is listed under: [HOT], its first letter, or "#" without one. */
        fun sectionOf(league: LeagueBean): String = when {
            league.is_hot == "1" -> HOT
            league.letter_first.isNullOrEmpty() -> "#"
            else -> league.letter_first
        }

        /**
         * Adds match [matchId] of league [league] to [list]: to its entry when the league has one,
         * else to a new entry at the end.
         */
        fun addMatch(list: MutableList<FilterLeague>, league: LeagueBean, leagueId: String, matchId: String?) {
            val entry = list.firstOrNull { it.league_id == leagueId }
                ?: FilterLeague().apply {
                    league_id = leagueId
                    league_name = league.name_cn_short ?: ""
                    list.add(this)
                }
            if (matchId != null) entry.matchids.add(matchId)
        }
    }
}
