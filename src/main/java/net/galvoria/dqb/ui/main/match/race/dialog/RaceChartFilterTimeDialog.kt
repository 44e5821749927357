/*
 * Adds a four-column grid of week days under the base class's three text fields and keeps the
 * choice in weeks, where exactly one item is selected at a time. 重置 returns the choice to 全部, and
 * 确定 passes both dates, the selected position and the issue number. The week items belong to the
 * dialog object, so the choice outlasts a showing just as the texts do.
 */
package net.galvoria.dqb.ui.main.match.race.dialog

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.RaceWeekItem
import net.galvoria.dqb.ui.main.match.race.adapter.RaceWeekAdapter

/**
 * The time filter of the trend charts: a first and a last day ("yyyy-MM-dd"), a week day
 * (0 every day, 1 Monday ... 7 Sunday) and a lottery issue number.
 */
class RaceChartFilterTimeDialog : RaceChartFilterDialog() {

    interface OnTimeSureClickListener {
        fun setOnSureClick(startTime: String, endTime: String, weekSelectPos: Int, issueNum: String)
    }

    private var listener: OnTimeSureClickListener? = null

    fun setOnSureClickListener(listener: OnTimeSureClickListener) {
        this.listener = listener
    }

    private val weeks = WEEK_NAMES.mapIndexed { i, name -> RaceWeekItem(name, isSelect = i == 0) }
    private val weekAdapter = RaceWeekAdapter()

    override val title = "时间筛选"

    /**
     * Order matters: onSure reads values[0] and values[1] as the dates and values[2] as the issue
     * number.
     */
    override val fields = listOf("开始日期" to "yyyy-MM-dd", "结束日期" to "yyyy-MM-dd", "期号" to "如 周三001")

    override fun addExtraViews(container: LinearLayout) {
        weekAdapter.setList(weeks)
        weekAdapter.setOnItemClickListener { _, _, position -> selectWeek(position) }
        container.addView(RecyclerView(container.context).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = weekAdapter
        })
    }

    /**
     * Runs after the base class has emptied the text fields, putting the week back on 全部.
     */
    override fun onReset() = selectWeek(0)

    private fun selectWeek(position: Int) {
        weeks.forEachIndexed { i, item -> item.isSelect = i == position }
        weekAdapter.notifyDataSetChanged()
    }

    override fun onSure(values: List<String>) {
        // The position is passed as the week day: 0 for all days, 1 Monday through 7 Sunday.
        // coerceAtLeast turns a missing selection (-1) into 0.
        listener?.setOnSureClick(values[0], values[1], weeks.indexOfFirst { it.isSelect }.coerceAtLeast(0), values[2])
    }

    private companion object {
        val WEEK_NAMES = listOf("全部", "周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }
}
