/*
 * Binds one cup standings row per CupIntegralRankBean.BaseBean into item_total_integral_rank. It
 * copies the bean's total_* fields straight into the text views and alternates row backgrounds by
 * position.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.galvoria.dqb.R

import bean.CupIntegralRankBean

class CupIntegralRankAdapter :
    BaseQuickAdapter<CupIntegralRankBean.BaseBean, BaseViewHolder>(R.layout.item_total_integral_rank) {

    override fun convert(helper: BaseViewHolder, item: CupIntegralRankBean.BaseBean) {
        helper.setText(R.id.tv_integral_rank, item.total_rank)
        helper.setText(R.id.tv_team_name, item.team_name)
        helper.setText(R.id.tv_count, item.total_match)
        helper.setText(R.id.tv_win, item.total_win)
        helper.setText(R.id.tv_draw, item.total_draw)
        helper.setText(R.id.tv_lose, item.total_loss)
        helper.setText(R.id.tv_goal, item.total_get)
        helper.setText(R.id.tv_loss, item.total_lose)
        helper.setText(R.id.tv_ducks, item.total_clean)
        helper.setText(R.id.tv_integral, item.total_score)
        // Subtracting headerLayoutCount makes the first data row even: with one header, the first
        // row is at position 1, (1-1)%2 = 0, and it gets title_bg.
        if ((helper.layoutPosition - headerLayoutCount) % 2 == 0) {
            helper.setBackgroundResource(R.id.layout_rank_bg, R.color.title_bg)
        } else {
            helper.setBackgroundResource(R.id.layout_rank_bg, R.color.line_color)
        }
    }
}
