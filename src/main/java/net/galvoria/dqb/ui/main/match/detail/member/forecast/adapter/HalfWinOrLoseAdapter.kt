/*
 * Fills the shared forecast row with the agency and graphData's three shares r1, r2, r3. When
 * graphData is null, the first column falls back to forecasDetail and the other two are set to
 * null.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter

import bean.HalfWinBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/** The agencies' half-time win/draw/lose forecasts, a row each. */
class HalfWinOrLoseAdapter : BaseQuickAdapter<HalfWinBean, BaseViewHolder>(R.layout.item_forecast_row) {
    override fun convert(holder: BaseViewHolder, item: HalfWinBean) {
        holder.setText(R.id.tv_agency, item.agencyName)
        holder.setText(R.id.tv_value1, item.graphData?.r1 ?: item.forecasDetail)
        holder.setText(R.id.tv_value2, item.graphData?.r2)
        holder.setText(R.id.tv_value3, item.graphData?.r3)
    }
}
