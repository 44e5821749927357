package bean

import com.google.gson.annotations.SerializedName

/** One agency's other forecasts (预测机构 其他), a line each. */
class OtherTypeBean {
    @SerializedName("AgencyName") var agencyName: String? = null
    @SerializedName("GraphData") var graphData: List<String> = emptyList()
}
