package bean

/** The pre-match analysis ("PreAnalysis"): up to three lines on each team. */
class PreAnalysisBean {
    var home1: String? = null
    var home2: String? = null
    var home3: String? = null
    var away1: String? = null
    var away2: String? = null
    var away3: String? = null
}
