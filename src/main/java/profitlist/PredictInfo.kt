package profitlist

/** A model's predicted result(s) and its accuracy. */
class PredictInfo {
    var first: String = ""
    var second: String = ""
    var rightPer: String? = null
}
