package bean

/** One agency's half-time win/draw/lose forecast (预测机构 半场). */
class HalfWinBean {
    var agencyName: String? = null
    var win: String? = null
    var draw: String? = null
    var lose: String? = null
}
