/*
 * Binds odds-change rows into a list that supports load-more paging. Each row shows either average
 * odds or discrete values for home win, draw and away win, based on the row's type. Each value
 * gets its text colour from the bean. Rows are striped by their position among data rows, not
 * counting header views.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.adapter

import discretebean.DiscreteChgItem as AvgOddsChgBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/**
 * 平均离散变化
 */
class AvgOddsChgAdapter :
    BaseQuickAdapter<AvgOddsChgBean, BaseViewHolder>(R.layout.avg_discrete_item_layout),
    LoadMoreModule {
    override fun convert(baseViewHolder: BaseViewHolder, avgOddsChgBean: AvgOddsChgBean) {
        // Type 0 shows the average values; any other type shows the discrete values. Both branches
        // use the same colour fields and the same time field.
        if (avgOddsChgBean.type == 0) {
            baseViewHolder.setText(R.id.win_header, avgOddsChgBean.homeWinAvg)
            baseViewHolder.setTextColorRes(R.id.win_header, avgOddsChgBean.homeColor)
            baseViewHolder.setText(R.id.flat_header, avgOddsChgBean.drawAvg)
            baseViewHolder.setTextColorRes(R.id.flat_header, avgOddsChgBean.goalColor)
            baseViewHolder.setText(R.id.los_header, avgOddsChgBean.awayWinAvg)
            baseViewHolder.setTextColorRes(R.id.los_header, avgOddsChgBean.awayColor)
            baseViewHolder.setText(R.id.time_header, avgOddsChgBean.opTime)
        } else {
            baseViewHolder.setText(R.id.win_header, avgOddsChgBean.homeWinDiscrete)
            baseViewHolder.setTextColorRes(R.id.win_header, avgOddsChgBean.homeColor)
            baseViewHolder.setText(R.id.flat_header, avgOddsChgBean.drawDiscrete)
            baseViewHolder.setTextColorRes(R.id.flat_header, avgOddsChgBean.goalColor)
            baseViewHolder.setText(R.id.los_header, avgOddsChgBean.awayWinDiscrete)
            baseViewHolder.setTextColorRes(R.id.los_header, avgOddsChgBean.awayColor)
            baseViewHolder.setText(R.id.time_header, avgOddsChgBean.opTime)
        }

        // Subtracting the header count keeps the striping tied to data rows only. For example,
        // with one header, the first data row has layout position 1 and maps to 0, so it gets the
        // striped colour.
        val position = baseViewHolder.layoutPosition - headerLayoutCount
        // Even data positions use the striped item colour and odd ones use white. Both branches
        // set the background, so a recycled view never keeps the previous row's colour.
        if (position % 2 == 0) {
            baseViewHolder.setBackgroundResource(
                R.id.layout_item,
                R.color.color_round_item_index
            )
        } else {
            baseViewHolder.setBackgroundResource(
                R.id.layout_item,
                R.color.color_white
            )
        }
    }
}
