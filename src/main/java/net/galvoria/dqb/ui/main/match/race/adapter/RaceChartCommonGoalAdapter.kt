/*
 * Binds each RaceChartCommonBean to one row of a race list. It fills the league, time, issue
 * number and team names, then styles the score cell by match state. Rows are striped in
 * alternating colours.
 */
package net.galvoria.dqb.ui.main.match.race.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import bean.RaceChartCommonBean
import net.galvoria.dqb.R

class RaceChartCommonGoalAdapter :
    BaseQuickAdapter<RaceChartCommonBean, BaseViewHolder>(R.layout.item_match_race_list_common) {

    override fun convert(baseViewHolder: BaseViewHolder, item: RaceChartCommonBean) {

        baseViewHolder.setText(R.id.tvLeagueInfo, item.leagueName)
        baseViewHolder.setText(R.id.tvTime, item.matchTime)
        baseViewHolder.setText(R.id.tvMid, item.issueNum)
        baseViewHolder.setText(R.id.tvHomeName, item.homeName)
        baseViewHolder.setText(R.id.tvGuestName, item.awayName)

        // 设置赛事比分
        if ("1" == item.matchState || "3" == item.matchState) {
            baseViewHolder.setTextColorRes(R.id.tvMatchResult, R.color.color_style_orange)
            // The scores go through %s, so a null score shows as the text null.
            baseViewHolder.setText(
                R.id.tvMatchResult,
                String.format("%s:%s", item.homeScore, item.awayScore)
            )
        } else {
            // Any other state is checked against -1, 2 and 5, which show the score in grey. Every
            // remaining state, including a null matchState, shows a teal VS.
            baseViewHolder.setTextColorRes(
                R.id.tvMatchResult,
                if ("-1" == item.matchState || "2" == item.matchState || "5" == item.matchState) R.color.warm_grey else R.color.teal_green
            )
            baseViewHolder.setText(
                R.id.tvMatchResult,
                if ("-1" == item.matchState || "2" == item.matchState || "5" == item.matchState) String.format(
                    "%s:%s",
                    item.homeScore,
                    item.awayScore
                ) else "VS"
            )

        }

        //设置隔行变色
        if ((baseViewHolder.layoutPosition - headerLayoutCount) % 2 == 0) {
            // Subtracting headerLayoutCount makes the first data row index 0, so it is always
            // blue. For example, with one header, layoutPosition 1 gives 0 (blue) and 2 gives 1
            // (white).
            baseViewHolder.setBackgroundResource(R.id.cl_parent, R.color.color_bg_blue)
        } else {
            baseViewHolder.setBackgroundResource(R.id.cl_parent, R.color.white)
        }
    }
}
