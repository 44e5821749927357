/*
 * Fills seven text cells per row from a ScoreDiffItem: the round name, then three score cells for
 * each side.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import cb.ScoreDiffItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/** Rows of the basketball score tables: the round, then both teams' home, away and total cells. */
class AvgBasketBallScoreAdapter : BaseQuickAdapter<ScoreDiffItem, BaseViewHolder>(R.layout.item_basket_score_row) {

    override fun convert(holder: BaseViewHolder, item: ScoreDiffItem) {
        holder.setText(R.id.tv_round, item.roundName)
        // The ?. calls let a row whose home or away part is null still bind, with that side's
        // three cells set from null.
        holder.setText(R.id.tv_home_home, item.home?.score_home)
        holder.setText(R.id.tv_home_away, item.home?.score_away)
        holder.setText(R.id.tv_home_full, item.home?.score_full)
        holder.setText(R.id.tv_away_home, item.away?.score_home)
        holder.setText(R.id.tv_away_away, item.away?.score_away)
        holder.setText(R.id.tv_away_full, item.away?.score_full)
    }
}
