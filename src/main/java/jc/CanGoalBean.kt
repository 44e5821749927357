package jc

/** One agency's forecast of whether both teams score (双方球队是否进球). */
class CanGoalBean {
    var agencyName: String? = null
    var yes: String? = null
    var no: String? = null
}
