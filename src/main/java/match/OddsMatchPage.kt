/*
 * Holds one page of odds matches, with paging counters and a nullable list of items. Each item
 * carries team ids, scores, state, time, lottery type, a VIP flag and optional same-odds data.
 */
package match

import android.text.TextUtils
import app.odds.SameOddsBean

class OddsMatchPage {

    var count: Int = 0
    var lagePage: Int = 0
    var page: Int = 0
    var list: List<OddsMatchItem>? = null

    class OddsMatchItem {

        var away_id: String? = null
        var away_score: String? = null
        var home_id: String? = null
        var home_score: String? = null
        var id: String? = null
        var is_vip: Int = 0
        var issue_num: String? = null
        var league_id: String? = null
        var lottery_type: Int = 0
        var match_state: String? = null
        var match_time: String? = null
        var sameOddsInfo: SameOddsBean? = null
        var rightPer: String? = null
            get() {
                var per = field
                if (!TextUtils.isEmpty(per)) {
                    // Removes every percent sign, so a stored "65%" reads as "65". Null or empty
                    // values come back as they are, and the backing field itself never changes.
                    if (per?.contains("%") == true) {
                        per = per?.replace("%", "")
                    }
                }
                return per
            }
    }
}
