/*
 * Binds goal-timing rows from GoalTimesBean.BaseBean. Each row has a time label and four home and
 * away values that are parsed to Int and passed to getColorType, which sets the percent text and
 * its colour. Section headers bind nothing.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

import bean.GoalTimesBean

class GoalTimesAdapter(normalLayout: Int, layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId) {

    init {
        // layoutResId passed to the superclass is the section header layout, and normalLayout is
        // used for data rows.
        setNormalLayout(normalLayout)
    }

    // Shows the percentage, highlighted when above 20
    private fun getColorType(holder: BaseViewHolder, viewId: Int, value: Int) {
        // The comparison is strict, so exactly 20 stays text_normal and 21 turns text_red.
        if (value > 20) {
            holder.setText(viewId, "$value%")
            holder.setTextColorRes(viewId, R.color.text_red)
        } else {
            holder.setText(viewId, "$value%")
            holder.setTextColorRes(viewId, R.color.text_normal)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {}
    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val data = item.`object` as GoalTimesBean.BaseBean
        // The !! and toInt() calls require each value to be a non-null integer string: "12"
        // becomes 12, while null or "12.5" throws and ends the bind.
        getColorType(holder, R.id.tv_home_ball_team, data.home_goal!!.toInt())
        getColorType(holder, R.id.tv_home_lose_team, data.home_lost!!.toInt())
        holder.setText(R.id.tv_gole_time, data.time)
        getColorType(holder, R.id.tv_away_ball_team, data.away_goal!!.toInt())
        getColorType(holder, R.id.tv_away_lose_team, data.away_lost!!.toInt())
        // Here odd offsets take title_bg, the opposite of the cup and comparison tables, and the
        // time cell gets inside_bg or time_bg to match.
        if ((holder.layoutPosition - headerLayoutCount) % 2 == 1) {
            holder.setBackgroundResource(R.id.layout_goal_bg, R.color.title_bg)
            holder.setBackgroundResource(R.id.tv_gole_time, R.color.inside_bg)
        } else {
            holder.setBackgroundResource(R.id.layout_goal_bg, R.color.line_color)
            holder.setBackgroundResource(R.id.tv_gole_time, R.color.time_bg)
        }
    }
}
