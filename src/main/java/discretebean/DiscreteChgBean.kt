package discretebean

/** A page of odds changes (getFootballVipAvgOddsChg, getFootballVipDiscreteChg). */
class DiscreteChgBean {
    var list: List<DiscreteChgItem>? = null
}
