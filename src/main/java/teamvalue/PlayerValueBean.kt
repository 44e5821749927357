package teamvalue

import net.galvoria.dqb.ui.main.match.detail.member.value.PlayerDataBean
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueBean

/** The value model of a match: its statistics over all matches and over the same competition, the
 *  player values a position, and the predicted result with the model's accuracy. */
class PlayerValueBean {
    var all: TeamValueBean? = null
    var league: TeamValueBean? = null
    var price: MutableList<PlayerDataBean>? = null
    var winRatePredict: WinRatePredict? = null

    /** Up to two predicted results (胜/平/负) and the accuracy of the model. */
    class WinRatePredict {
        var first: String? = null
        var second: String? = null
        var rightPer: String? = null
    }
}
