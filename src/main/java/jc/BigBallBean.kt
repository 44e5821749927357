package jc

/** One agency's over/under forecast (大小球); graphData, where given, its lines over time. */
class BigBallBean {
    var agencyName: String? = null
    var handicap: String? = null
    var big: String? = null
    var small: String? = null
    var graphData: List<String>? = null
}
