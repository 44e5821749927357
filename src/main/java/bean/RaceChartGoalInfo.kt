package bean

/** The answer of the total-goals trend chart (getFootballTrend): its matches. */
data class RaceChartGoalInfo(val list: List<RaceChartCommonBean> = emptyList())
