package bean

/** The shares an agency gives the outcomes of a forecast, in percent (r1 the first outcome). */
class ForecastGraphData {
    var r1: String? = null
    var r2: String? = null
    var r3: String? = null
}
