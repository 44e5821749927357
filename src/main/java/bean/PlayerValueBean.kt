package bean

import net.galvoria.dqb.ui.main.match.detail.member.value.PlayerDataBean
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueBean

/** The value model of a match: team statistics over all matches and in the league, player values, and the win-rate prediction. */
class PlayerValueBean {
    var all: TeamValueBean? = null
    var league: TeamValueBean? = null
    var price: MutableList<PlayerDataBean>? = null
    var winRatePredict: WinRatePredict? = null

    /** The predicted result(s) and the model's accuracy. */
    class WinRatePredict {
        var first: String? = null
        var second: String? = null
        var rightPer: String? = null
    }
}
