package discretemodel

import net.galvoria.dqb.ui.main.match.detail.member.value.TeamDataBean

/** The discrete model's prediction: its pick, accuracy and the six analysis rows. */
class PredictBean {
    var is_right: String? = null
    var first: String? = null
    var second: String? = null
    var first_discrete_count: TeamDataBean? = null
    var discrete_count: TeamDataBean? = null
    var amplitude_count: TeamDataBean? = null
    var mean_count: TeamDataBean? = null
    var variable_count: TeamDataBean? = null
    var assoc_count: TeamDataBean? = null
}
