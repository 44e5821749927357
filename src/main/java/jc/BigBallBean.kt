package jc

import bean.ForecastGraphData
import com.google.gson.annotations.SerializedName

/** One agency's over/under forecast (大小球): its pick, or the shares it gives. */
class BigBallBean {
    @SerializedName("AgencyName") var agencyName: String? = null
    @SerializedName("ForecasDetail") var forecasDetail: String? = null
    @SerializedName("GraphData") var graphData: ForecastGraphData? = null
}
