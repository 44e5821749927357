/*
 * Holds a cup group table as a list of team rows. Every figure, including the rank, is a String,
 * and list stays null until it is set.
 */
package bean

/** A cup group table ("ScoreRankCup"). */
class CupIntegralRankBean {
    var list: List<BaseBean>? = null

    /** One team's row. */
    class BaseBean {
        var total_rank: String? = null
        var team_name: String? = null
        var total_match: String? = null
        var total_win: String? = null
        var total_draw: String? = null
        var total_loss: String? = null
        var total_get: String? = null
        var total_lose: String? = null
        var total_clean: String? = null
        var total_score: String? = null
    }
}
