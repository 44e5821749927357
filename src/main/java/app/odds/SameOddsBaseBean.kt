/*
 * Holds one odds row: home/draw/away values and percentages, each paired with a color int, plus a
 * type and show-average flag.
 */
package app.odds

class SameOddsBaseBean {
    var typeName: String? = null
    var right: List<String>? = null
    var type = 0
    var homeWin: String? = null
    var draw: String? = null
    var awayWin: String? = null
    var homeWinPer: String? = null
    var drawPer: String? = null
    var awayWinPer: String? = null
    var homeColor = 0
    var drawColor = 0
    var awayColor = 0
    var homePerColor = 0
    var drawPerColor = 0
    var awayPerColor = 0
    /**
     * Java sees isbShowAvg and setbShowAvg.
     */
    @get:JvmName("isbShowAvg")
    @set:JvmName("setbShowAvg")
    var bShowAvg = false
}
