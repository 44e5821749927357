package net.galvoria.dqb.ui.main.match.detail.member.value

/** One team-value statistics block (all matches or league): the four analyses of the value model. */
class TeamValueBean {
    var diff: TeamDataBean? = null
    var sum: TeamDataBean? = null
    var ratio: TeamDataBean? = null
    var union: TeamDataBean? = null
}
