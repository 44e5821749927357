/*
 * Fills the shared forecast row with the agency and graphData's r1 and r2 shares and hides the
 * third column. A bean without graphData sets both share cells to null, with no fallback text.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jc.CanGoalBean
import net.galvoria.dqb.R

/** The agencies' both-teams-score forecasts: agency, yes, no. */
class CanGoalAdapter : BaseQuickAdapter<CanGoalBean, BaseViewHolder>(R.layout.item_forecast_row) {
    override fun convert(holder: BaseViewHolder, item: CanGoalBean) {
        holder.setText(R.id.tv_agency, item.agencyName)
        holder.setText(R.id.tv_value1, item.graphData?.r1)
        holder.setText(R.id.tv_value2, item.graphData?.r2)
        holder.setGone(R.id.tv_value3, true)
    }
}
