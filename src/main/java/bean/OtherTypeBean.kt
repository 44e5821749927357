package bean

/** One agency's other forecasts (预测机构 其他), a line each. */
class OtherTypeBean {
    var agencyName: String? = null
    var graphData: List<String> = emptyList()
}
