/*
 * Holds a list of matches with count as text and total as a number. Each item carries ids, scores
 * and state as strings, an optional trade detail, and a rightPer value whose getter strips percent
 * signs.
 */
package app.match3

import android.text.TextUtils
import app.trade.TradeDetail

class MatchListResponse {
    var count: String? = null
    var total = 0
    var list: MutableList<MatchItem>? = null

    class MatchItem {
        var id: String? = null
        var issue_num: String? = null
        var league_id: String? = null
        var home_id: String? = null
        var away_id: String? = null
        var match_time: String? = null
        var home_score: String? = null
        var away_score: String? = null
        var match_state: String? = null
        var lottery_type: String = "0"
        var trade: TradeDetail? = null
        var is_vip: Int = 0
        private var rightPer: String? = null

        // Returns the value without "%" signs; the stored value stays unchanged
        fun getRightPer(): String? {
            var rightPer = this.rightPer
            // Example: "45%" gives "45" and "%5%0" gives "50"; a null or empty value is returned
            // as stored.
            if (!TextUtils.isEmpty(rightPer) && rightPer!!.contains("%")) {
                rightPer = rightPer.replace("%", "")
            }
            return rightPer
        }

        fun setRightPer(rightPer: String?) {
            this.rightPer = rightPer
        }
    }
}
