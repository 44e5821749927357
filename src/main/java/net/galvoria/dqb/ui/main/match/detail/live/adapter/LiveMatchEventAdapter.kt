package net.galvoria.dqb.ui.main.match.detail.live.adapter

import bean.MilestoneBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/** A match's events on a time line: home events left of the minute, away events right of it. */
class LiveMatchEventAdapter : BaseQuickAdapter<MilestoneBean, BaseViewHolder>(R.layout.item_live_match_event) {
    override fun convert(holder: BaseViewHolder, item: MilestoneBean) {
        val text = when (item.kind) {
            "1" -> "${item.player_name ?: ""} 进球 ${item.home_score ?: ""}-${item.away_score ?: ""}"
            "20" -> "第${item.cornerNum}个角球"
            else -> item.player_name ?: ""
        }
        val home = item.if_home == 1
        holder.setText(R.id.tv_time, "${item.happen_time}'")
        holder.setText(R.id.tv_home_event, if (home) text else "")
        holder.setText(R.id.tv_away_event, if (home) "" else text)
        holder.setImageResource(R.id.iv_event, eventIcon(item.kind))
    }

    companion object {
        /** The marker of an event kind: goal, yellow or red card, corner, or any other. */
        fun eventIcon(kind: String?): Int = when (kind) {
            "1" -> R.drawable.live_event_goal
            "2" -> R.drawable.live_event_yellow
            "3" -> R.drawable.live_event_red
            "20" -> R.drawable.live_event_corner
            else -> R.drawable.live_event_other
        }
    }
}
