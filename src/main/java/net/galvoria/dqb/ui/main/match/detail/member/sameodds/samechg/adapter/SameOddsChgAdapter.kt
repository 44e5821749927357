/*
 * Renders each MatchOdds entry as one row of the item_planthree_info layout. A row holds the home,
 * draw and away odds, the op time and the three percentage cells, and each cell is tinted with its
 * side's colour resource. Rows alternate between two background colours, and LoadMoreModule adds
 * paged loading.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.galvoria.dqb.R

import app.match.MatchOdds

class SameOddsChgAdapter : BaseQuickAdapter<MatchOdds, BaseViewHolder>(R.layout.item_planthree_info), LoadMoreModule {
    override fun convert(baseViewHolder: BaseViewHolder, avgOddsChgBean: MatchOdds) {
        baseViewHolder.setText(R.id.tvHomeWin, avgOddsChgBean.homeWin)
        baseViewHolder.setTextColorRes(R.id.tvHomeWin, avgOddsChgBean.homeColor)
        baseViewHolder.setText(R.id.tvDraw, avgOddsChgBean.draw)
        // Both draw cells, the odds and the percentage, take goalColor; homeColor and awayColor
        // are used only for the two sides.
        baseViewHolder.setTextColorRes(R.id.tvDraw, avgOddsChgBean.goalColor)
        baseViewHolder.setText(R.id.tvAwayWin, avgOddsChgBean.awayWin)
        baseViewHolder.setTextColorRes(R.id.tvAwayWin, avgOddsChgBean.awayColor)
        baseViewHolder.setText(R.id.tvOP, avgOddsChgBean.opTime)
        baseViewHolder.setText(R.id.tvHomeDwin, avgOddsChgBean.homeWinPer)
        baseViewHolder.setTextColorRes(R.id.tvHomeDwin, avgOddsChgBean.homeColor)
        baseViewHolder.setText(R.id.tvDdraw, avgOddsChgBean.drawPer)
        baseViewHolder.setTextColorRes(R.id.tvDdraw, avgOddsChgBean.goalColor)
        baseViewHolder.setText(R.id.tvAdawin, avgOddsChgBean.awayWinPer)
        baseViewHolder.setTextColorRes(R.id.tvAdawin, avgOddsChgBean.awayColor)
        // Header views take adapter positions too. Subtracting headerLayoutCount makes the first
        // data row index 0, so striping does not depend on headers: with one header, layout
        // position 1 becomes row 0 and gets the f5 background.
        val position = baseViewHolder.layoutPosition - headerLayoutCount
        if (position % 2 == 0) {
            baseViewHolder.setBackgroundResource(R.id.llItemRoot, R.color.color_item_line_f5)
        } else {
            baseViewHolder.setBackgroundResource(R.id.llItemRoot, R.color.color_item_line_ff)
        }
    }
}
