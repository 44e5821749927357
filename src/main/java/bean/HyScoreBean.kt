package bean

import com.google.gson.annotations.SerializedName

/** One agency's score forecast (预测机构 比分), "home-away"; the team names come from the match. */
class HyScoreBean {
    @SerializedName("AgencyName") var agencyName: String? = null
    @SerializedName("ForecasDetail") var forecasDetail: String? = null
    var homeName: String? = null
    var awayName: String? = null
}
