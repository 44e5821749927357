package helpdata

/** A frequently asked question on the help centre screen. */
class HotQuestion {
    var n_title: String? = null
}
