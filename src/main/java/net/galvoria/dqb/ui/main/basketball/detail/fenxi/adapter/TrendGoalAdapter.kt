package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import bean.TrendGoalBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/**
 * Each team's record against the line: a head per team, its total/home/away rows (type 1) and the
 * last-six row (type 2), which shows the trend instead of the counts.
 */
class TrendGoalAdapter(layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.adapter_live_data_tech_item_sub) {

    init {
        setNormalLayout(layoutResId)
        addItemType(1, layoutResId)
        addItemType(2, layoutResId)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val row = item.`object` as TrendGoalBean.Row
        val bottom = item.itemType == 2
        holder.setText(R.id.tv_name, row.name)
        holder.setText(R.id.tv_match, row.match_num)
        holder.setText(R.id.tv_win, row.win_let_goal_num)
        holder.setText(R.id.tv_draw, row.draw_let_goal_num)
        holder.setText(R.id.tv_lose, row.loss_let_goal_num)
        holder.setText(R.id.tv_per, row.win_let_goal_per)
        holder.setText(R.id.tv_six, row.near_six_let_goal)
        holder.setGone(R.id.tv_six, !bottom)
        if (bottom) indexBottom++
        holder.setBackgroundResource(R.id.layout_bg,
            if ((holder.layoutPosition - headsBefore(holder.layoutPosition - headerLayoutCount)) % 2 == 0) R.color.title_bg else R.color.line_color)
    }

    private fun headsBefore(index: Int): Int {
        return data.subList(0, index).count { it.isHeader }
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        bindSectionHead(helper, item.`object` as String)
        indexHead++
    }

    companion object {
        /** Heads and last-six rows bound so far; the page resets both before a rebuild. */
        var indexHead = 0
        var indexBottom = 0
    }
}
