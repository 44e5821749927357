package bean

/** The value model of a match, which the team-value tab reads too: one class under both names. */
typealias PlayerValueBean = teamvalue.PlayerValueBean
