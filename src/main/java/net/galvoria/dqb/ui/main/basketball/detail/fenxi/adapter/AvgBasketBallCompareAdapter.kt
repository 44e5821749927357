/*
 * Fills each row's three text views from a compare hit, in list order, passing the strings to
 * setText without formatting or checks.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import cb.AvgBasketBallCompareBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/** The per-game averages: home value, label, away value. */
class AvgBasketBallCompareAdapter :
    BaseQuickAdapter<AvgBasketBallCompareBean.CompareStatHit, BaseViewHolder>(R.layout.item_basket_compare_row) {

    override fun convert(holder: BaseViewHolder, item: AvgBasketBallCompareBean.CompareStatHit) {
        holder.setText(R.id.tv_home, item.home)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_away, item.away)
    }
}
