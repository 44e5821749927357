/*
 * Both layouts come from the caller: the head layout through the constructor and the row layout
 * through setNormalLayout. Heads are filled by bindSectionHead. Each row casts its object to
 * SameGoalHisBean.Item and shows date, league, teams, score, line and result, with the last four
 * as the bean holds them.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import beans.SameGoalHisBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import util.DateUtil

/** Each team's past matches on the same line: a head per team, then its matches. */
class SameGoalHisAdapter(normalLayout: Int, headLayout: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headLayout) {

    init {
        setNormalLayout(normalLayout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as SameGoalHisBean.Item
        // A match time that DateUtil cannot format gives an empty date instead of an exception.
        holder.setText(R.id.tv_time, runCatching { DateUtil.format(bean.match_time, "yy/MM/dd") }.getOrDefault(""))
        holder.setText(R.id.tv_league, bean.league)
        holder.setText(R.id.tv_home, bean.home_name)
        holder.setText(R.id.tv_score, bean.score)
        holder.setText(R.id.tv_away, bean.away_name)
        holder.setText(R.id.tv_goal, bean.goal)
        holder.setText(R.id.tv_result, bean.result)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        bindSectionHead(helper, item.`object` as String)
    }
}
