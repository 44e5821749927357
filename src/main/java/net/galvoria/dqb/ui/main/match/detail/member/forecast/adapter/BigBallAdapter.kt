package net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jc.BigBallBean
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/** The agencies' over/under forecasts: type 1 with its lines over time below, type 2 the row alone. */
class BigBallAdapter : BaseMultiItemQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.item_forecast_row)
        addItemType(2, R.layout.item_forecast_row)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as BigBallBean
        holder.setText(R.id.tv_agency, bean.agencyName)
        holder.setText(R.id.tv_value1, bean.big)
        holder.setText(R.id.tv_value2, bean.handicap)
        holder.setText(R.id.tv_value3, bean.small)
        holder.setText(R.id.tv_detail, bean.graphData?.joinToString("\n"))
        holder.setGone(R.id.tv_detail, holder.itemViewType != 1)
    }
}
