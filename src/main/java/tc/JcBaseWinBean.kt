package tc

/** One outcome of the official lottery's support analysis: its odds and how much support it has. */
class JcBaseWinBean {
    var odds: String? = null
    var support: String? = null
}
