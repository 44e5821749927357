package bean

/** One media forecast of the match. */
class ForecastMediumBean {
    var name: String? = null
    var forecast: String? = null
}
