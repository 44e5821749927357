/*
 * Binds each ForecastMediumBean's name and forecast text into its own row of item_forecast_medium,
 * in list order; both fields are set on every bind, so a reused row never shows old text.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import bean.ForecastMediumBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/** The media forecasts of a match, one row each. */
class ForecastMediumAdapter : BaseQuickAdapter<ForecastMediumBean, BaseViewHolder>(R.layout.item_forecast_medium) {
    override fun convert(holder: BaseViewHolder, item: ForecastMediumBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_forecast, item.forecast)
    }
}
