package beans

import bean.UserHitListBaseBean
import warningmodel.CountBaseBean

/** A list of trend-warning matches. */
class WarningRecord {
    var count: String? = null
    var list: MutableList<WarningItem>? = null

    /** A match with its warning statistics. */
    open class MatchItem : UserHitListBaseBean() {
        var warning: Warning? = null
    }

    /** A row of a warning list. */
    open class WarningItem : MatchItem()

    /** Warning statistics over all matches and over same-odds matches. */
    class Warning {
        var all: CountBaseBean? = null
        var same: CountBaseBean? = null
    }
}
