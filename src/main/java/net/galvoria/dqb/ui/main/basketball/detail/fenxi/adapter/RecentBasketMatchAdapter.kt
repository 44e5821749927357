/*
 * Heads go through bindSectionHead. When the head's fourth part holds at least 16 pipe-separated
 * stats, its content line is rewritten as a one-line summary. Normal and type-1 rows share the
 * caller's layout and show one match each. Their background alternates by index among non-head
 * rows. The companion counter indexHead rises on each head bind and can be set from Java through
 * setIndexHead.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import bean.RecentMatchBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import util.DateUtil

/**
 * A team's recent matches: a head "name##[league]##logo##stats" (stats: matches|odd%|odd|even|
 * win%|win|draw|lose|spread-win%|won|push|lost|over%|over|push|under|), then its rows (type 1).
 */
class RecentBasketMatchAdapter(layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.adapter_live_data_tech_item_sub) {

    init {
        setNormalLayout(layoutResId)
        // Registering type 1 with the same layout makes entities of that item type render exactly
        // like normal rows.
        addItemType(1, layoutResId)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as RecentMatchBean.ItemBean
        // A match time that DateUtil cannot format gives an empty date cell instead of an
        // exception.
        holder.setText(R.id.tv_time, runCatching { DateUtil.format(bean.match_time, "yy/MM/dd") }.getOrDefault(""))
        holder.setText(R.id.tv_league, bean.league)
        holder.setText(R.id.tv_home, bean.home_name)
        holder.setText(R.id.tv_score, "${bean.home_score}-${bean.away_score}")
        holder.setText(R.id.tv_away, bean.away_name)
        holder.setText(R.id.tv_letgoal, bean.letgoal_goal)
        holder.setText(R.id.tv_total, bean.totalscore_goal)
        // resulType 0, 1 and 2 map to three labels; any other value clears the cell.
        holder.setText(R.id.tv_result, when (bean.resulType) { 0 -> "胜"; 1 -> "平"; 2 -> "负"; else -> "" })
        // headsUpTo counts the row's own index too, which is never a head here. Example with data
        // [H, r, r] and no header: pos 1 gives 1-1=0, title_bg; pos 2 gives 2-1=1, line_color.
        holder.setBackgroundResource(R.id.layout_bg,
            if ((holder.layoutPosition - headsUpTo(holder.layoutPosition - headerLayoutCount)) % 2 == 0) R.color.title_bg else R.color.line_color)
    }

    /** Section heads in this adapter's data up to and including [pos]. */
    private fun headsUpTo(pos: Int): Int {
        return data.take(pos + 1).count { it.isHeader }
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val parts = bindSectionHead(helper, item.`object` as String)
        val s = parts.getOrElse(3) { "" }.split("|")
        if (s.size >= 16) {
            // Indexes follow the head's stats order: s[0] matches, s[5] wins, s[7] losses, s[4]
            // win rate, s[8] spread-win rate, s[12] over rate, s[2] odd and s[3] even. parts[1] is
            // the league text. With fewer than 16 stats, the text set by bindSectionHead stays.
            helper.setText(R.id.tv_title_content, "${parts[1]} 近${s[0]}场 ${s[5]}胜${s[7]}负 胜率${s[4]} " +
                "赢盘率${s[8]} 大分率${s[12]} 单${s[2]}双${s[3]}")
        }
        indexHead++
    }

    companion object {
        /** Section heads bound so far. */
        private var indexHead = 0

        @JvmStatic
        fun setIndexHead(index: Int) {
            indexHead = index
        }
    }
}
