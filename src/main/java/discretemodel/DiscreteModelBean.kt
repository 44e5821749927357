package discretemodel

/** A match's discrete-model data: average odds, discrete values, their change list and the prediction. */
class DiscreteModelBean {
    var matchId: String? = null
    var companyId: String? = null
    var firstAvgHomeWin: String? = null
    var firstAvgDraw: String? = null
    var firstAvgAwayWin: String? = null
    var avgHomeWin: String? = null
    var avgDraw: String? = null
    var avgAwayWin: String? = null
    var firstHomeWinDiscrete: String? = null
    var firstDrawDiscrete: String? = null
    var firsAwayWinDiscrete: String? = null
    var homeWinDiscrete: String? = null
    var drawDiscrete: String? = null
    var awayWinDiscrete: String? = null
    var chgList: DiscreteThreeModelBean? = null
    var predict: PredictBean? = null

    /** The change data of the trend section. */
    class DiscreteThreeModelBean {
        var list: List<Any>? = null
    }
}
