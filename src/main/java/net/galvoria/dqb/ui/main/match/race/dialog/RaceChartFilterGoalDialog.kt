package net.galvoria.dqb.ui.main.match.race.dialog

/**
 * The filter of the total-goals trend chart: the total goals of a match, and the streak of
 * matches (0 to 7 and more goals) a result must follow.
 */
class RaceChartFilterGoalDialog : RaceChartFilterDialog() {

    interface OnGoalSureClickListener {
        fun setOnSureClick(
            goalNum: String,
            streakZero: String,
            streakOne: String,
            streakTwo: String,
            streakThree: String,
            streakFour: String,
            streakFive: String,
            streakSix: String,
            streakSeven: String
        )
    }

    private var listener: OnGoalSureClickListener? = null

    fun setOnSureClickListener(listener: OnGoalSureClickListener) {
        this.listener = listener
    }

    override val title = "总进球筛选"

    override val fields = listOf("总进球" to "如 3") +
        (0..7).map { (if (it == 7) "7+球连出" else "${it}球连出") to "连续场次" }

    override fun onSure(values: List<String>) {
        listener?.setOnSureClick(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8])
    }
}
