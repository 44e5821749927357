package net.galvoria.dqb.ui.main.match.detail.member.value

/** One analysis row of the value model: win/draw/loss counts and shares, with its title, help text and display colours. */
class TeamDataBean {
    var name: String? = null
    var content: String? = null
    var win: Int = 0
    var draw: Int = 0
    var loss: Int = 0
    var winPer: String? = null
    var drawPer: String? = null
    var lossPer: String? = null
    var winColor: Int = 0
    var drawColor: Int = 0
    var lossColor: Int = 0
    /** True on the last row, which draws no divider. */
    var bottom: Boolean = false
    var isBottom: Boolean
        get() = bottom
        @JvmName("setIsBottom") set(value) { bottom = value }
    /** A help icon, or -1 for none. */
    var helpRes: Int = -1
}
