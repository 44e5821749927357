package net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jc.BigBallBean
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/** The agencies' over/under forecasts: type 1 with the shares it gives, type 2 its pick alone. */
class BigBallAdapter : BaseMultiItemQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.item_forecast_row)
        addItemType(2, R.layout.item_forecast_row)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as BigBallBean
        holder.setText(R.id.tv_agency, bean.agencyName)
        // type 1 carries the shares, type 2 only the pick
        holder.setText(R.id.tv_value1, bean.graphData?.r1 ?: bean.forecasDetail)
        holder.setText(R.id.tv_value2, bean.graphData?.r2)
        holder.setText(R.id.tv_value3, bean.graphData?.r3)
    }
}
