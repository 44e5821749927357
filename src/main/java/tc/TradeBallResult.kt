package tc

/** The official lottery's support analysis of a match (官网支持度), by outcome. */
class TradeBallResult {
    var win: JcBaseWinBean? = null
    var draw: JcBaseWinBean? = null
    var lose: JcBaseWinBean? = null
}
