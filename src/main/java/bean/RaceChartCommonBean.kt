package bean

import com.google.gson.annotations.SerializedName

/**
 * One match of the trend (走势) charts: who played, when and how it ended, and the odds of the
 * chart's play. [matchResult] is 1 win, 2 draw, 3 loss; [overunderResult] 1 over, 2 push,
 * 3 under; [handicapResult] 1 home covers, 2 push, 3 away covers; [isUpOdds] 1 when the home side
 * was the favourite (2 otherwise).
 */
data class RaceChartCommonBean(
    @SerializedName(value = "id", alternate = ["schedule_id"]) val id: String = "",
    @SerializedName(value = "leagueName", alternate = ["league_name"]) val leagueName: String? = null,
    @SerializedName(value = "matchTime", alternate = ["match_time"]) val matchTime: String? = null,
    @SerializedName(value = "issueNum", alternate = ["issue_num"]) val issueNum: String? = null,
    @SerializedName(value = "homeName", alternate = ["home_name"]) val homeName: String? = null,
    @SerializedName(value = "awayName", alternate = ["away_name"]) val awayName: String? = null,
    @SerializedName(value = "matchState", alternate = ["match_state"]) val matchState: String? = null,
    @SerializedName(value = "homeScore", alternate = ["home_score"]) val homeScore: String? = null,
    @SerializedName(value = "awayScore", alternate = ["away_score"]) val awayScore: String? = null,
    val matchResult: Int = 0,
    val odds1: String = "",
    val odds2: String = "",
    val odds3: String = "",
    val totalGoal: Int = 0,
    val upOdds: String = "",
    val goal: String = "",
    val downOdds: String = "",
    val overunderResult: Int = 0,
    val handicapResult: Int = 0,
    val isUpOdds: Int = 0
)
