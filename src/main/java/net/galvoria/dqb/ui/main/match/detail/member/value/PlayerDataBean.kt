package net.galvoria.dqb.ui.main.match.detail.member.value

/** The player value of both teams at one position, in ten thousands. */
class PlayerDataBean {
    var type: String? = null
    var home: String? = null
    var away: String? = null
}
