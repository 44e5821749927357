/*
 * Holds one match's fields and its history; the history field carries a JsonField("History")
 * annotation. The history keeps a strong value and home and away lists of entries, each with
 * is_same and type strings.
 */
package app.match3

import com.google.gson.annotations.SerializedName

class MatchDetail {
    var id: String? = null
    var issue_num: String? = null
    var league_id: String? = null
    var home_id: String? = null
    var away_id: String? = null
    var match_time: String? = null
    var home_score: String? = null
    var away_score: String? = null
    var match_state: String? = null
    var lottery_type = 0
    var can_look: Int? = null
    @field:SerializedName("History")
    var history: MatchHistory? = null

    class MatchHistory {
        var strong: Int? = null
        var home: List<HistoryEntry>? = null
        var away: List<HistoryEntry>? = null

        class HistoryEntry {
            var is_same: String? = null
            var type: String? = null
        }
    }
}
