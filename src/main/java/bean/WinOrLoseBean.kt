package bean

/** One agency's full-time win/draw/lose forecast (预测机构 胜/负). */
class WinOrLoseBean {
    var agencyName: String? = null
    var win: String? = null
    var draw: String? = null
    var lose: String? = null
}
