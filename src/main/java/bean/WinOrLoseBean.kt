package bean

import com.google.gson.annotations.SerializedName

/** One agency's full-time win/draw/lose forecast (预测机构 胜/负): its pick and the shares of win, draw, lose. */
class WinOrLoseBean {
    @SerializedName("AgencyName") var agencyName: String? = null
    @SerializedName("ForecasDetail") var forecasDetail: String? = null
    @SerializedName("GraphData") var graphData: ForecastGraphData? = null
}
