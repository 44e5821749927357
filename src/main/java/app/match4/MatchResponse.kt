/*
 * Models a match list response whose items carry IDs, time, scores, state, a feature and a right
 * percentage.
 */
package app.match4

import android.text.TextUtils
import app.feature.MatchFeature

class MatchResponse {
    var count: String? = null
    var total = 0
    var list: List<MatchItem>? = null

    class MatchItem {
        /**
         * Read only through getRightPer, which strips percent signs.
         */
        private var rightPer: String? = null
        var id: String? = null
        var lottery_type = "0"
        var issue_num: String? = null
        var league_id: String? = null
        var home_id: String? = null
        var away_id: String? = null
        var match_time: String? = null
        var feature: MatchFeature? = null
        var home_score: String? = null
        var away_score: String? = null
        var match_state: String? = null
        var is_vip = 0

        fun getRightPer(): String? {
            var str = rightPer
            // Null or empty values come back unchanged; every percent sign is removed, so "65%"
            // gives "65" and "5%%" gives "5".
            if (!TextUtils.isEmpty(str) && str!!.contains("%")) {
                str = str.replace("%", "")
            }
            return str
        }
    }
}
