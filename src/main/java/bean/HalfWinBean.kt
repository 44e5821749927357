package bean

import com.google.gson.annotations.SerializedName

/** One agency's half-time win/draw/lose forecast (预测机构 半场): its pick and the shares of win, draw, lose. */
class HalfWinBean {
    @SerializedName("AgencyName") var agencyName: String? = null
    @SerializedName("ForecasDetail") var forecasDetail: String? = null
    @SerializedName("GraphData") var graphData: ForecastGraphData? = null
}
