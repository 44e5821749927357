package jc

import bean.ForecastGraphData
import com.google.gson.annotations.SerializedName

/** One agency's forecast of whether both teams score (双方球队是否进球): r1 yes, r2 no. */
class CanGoalBean {
    @SerializedName("AgencyName") var agencyName: String? = null
    @SerializedName("GraphData") var graphData: ForecastGraphData? = null
}
