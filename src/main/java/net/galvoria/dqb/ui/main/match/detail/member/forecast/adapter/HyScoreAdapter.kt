/*
 * Uses the shared three-value forecast row for a scoreline: the agency first, then the home team
 * name, the predicted score from forecasDetail and the away team name.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter

import bean.HyScoreBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/** The agencies' score forecasts: agency, home team, score, away team. */
class HyScoreAdapter : BaseQuickAdapter<HyScoreBean, BaseViewHolder>(R.layout.item_forecast_row) {
    override fun convert(holder: BaseViewHolder, item: HyScoreBean) {
        holder.setText(R.id.tv_agency, item.agencyName)
        holder.setText(R.id.tv_value1, item.homeName)
        holder.setText(R.id.tv_value2, item.forecasDetail)
        holder.setText(R.id.tv_value3, item.awayName)
    }
}
