/*
 * Holds one row of match odds. Home, draw and away values, their percentages and a time are
 * strings that outside code can read but not set. Colour ints and a type stay freely writable.
 */
package app.match

class MatchOdds {

    var awayColor = 0

    var awayWin: String? = null
    private set

    var awayWinPer: String? = null
    private set

    var draw: String? = null
    private set

    var drawPer: String? = null
    private set

    var goalColor = 0

    var homeColor = 0

    var homeWin: String? = null
    private set

    var homeWinPer: String? = null
    private set

    var opTime: String? = null
    private set

    var timeColor = 0

    var type = 0
}
