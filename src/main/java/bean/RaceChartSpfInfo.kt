package bean

/** The answer of the win/draw/loss, over/under and handicap trend charts (getFootballTrend): their matches. */
data class RaceChartSpfInfo(val list: List<RaceChartCommonBean> = emptyList())
