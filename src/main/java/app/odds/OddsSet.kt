/*
 * Holds home/draw/away odds triples for four categories; OddsBean, as a data class, compares by
 * value.
 */
package app.odds

class OddsSet {
    var odds: OddsBean? = null
    var same: OddsBean? = null
    var five: OddsBean? = null
    var total: OddsBean? = null

    data class OddsBean(
        var homeWin: String? = null,
        var draw: String? = null,
        var awayWin: String? = null
    )
}
