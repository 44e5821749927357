package discretebean

/**
 * One change of the companies' odds (type 0, the averages) or of their discrete values (type 1),
 * with the text colour of each cell against the next row.
 */
class DiscreteChgItem {
    var type: Int = 0
    var opTime: String? = null
    var homeWinAvg: String? = null
    var drawAvg: String? = null
    var awayWinAvg: String? = null
    var homeWinDiscrete: String? = null
    var drawDiscrete: String? = null
    var awayWinDiscrete: String? = null
    var homeColor: Int = 0
    var goalColor: Int = 0
    var awayColor: Int = 0
}
