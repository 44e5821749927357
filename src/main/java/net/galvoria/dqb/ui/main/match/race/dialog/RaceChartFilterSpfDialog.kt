package net.galvoria.dqb.ui.main.match.race.dialog

/**
 * The filter of the win/draw/loss trend chart: a range of the win, draw and loss odds, and the
 * streaks of wins, draws and losses a result must follow.
 */
class RaceChartFilterSpfDialog : RaceChartFilterDialog() {

    interface OnSpfSureClickListener {
        fun setOnSureClick(
            oddsWinRange: String,
            oddsDrawRange: String,
            oddsLossRange: String,
            streakWin: String,
            streakDraw: String,
            streakLoss: String
        )
    }

    private var listener: OnSpfSureClickListener? = null

    fun setOnSureClickListener(listener: OnSpfSureClickListener) {
        this.listener = listener
    }

    override val title = "胜平负筛选"

    override val fields = listOf(
        "胜赔区间" to "如 1.5-2.0",
        "平赔区间" to "如 3.0-3.5",
        "负赔区间" to "如 2.5-4.0",
        "连胜" to "连续场次",
        "连平" to "连续场次",
        "连负" to "连续场次"
    )

    override fun onSure(values: List<String>) {
        listener?.setOnSureClick(values[0], values[1], values[2], values[3], values[4], values[5])
    }
}
