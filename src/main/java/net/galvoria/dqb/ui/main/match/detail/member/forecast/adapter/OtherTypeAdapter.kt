/*
 * Headers and lines both carry a nullable String in the section entity and write it into
 * tv_table_name, so prediction_header and prediction_item must each contain that id. Entries
 * marked as headers use prediction_header, set in the constructor; all others use prediction_item,
 * set in init.
 */
package net.galvoria.dqb.ui.main.match.detail.member.forecast.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/** The other forecasts: each agency's name as a header, then its lines. */
class OtherTypeAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.prediction_header) {
    init {
        setNormalLayout(R.layout.prediction_item)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        holder.setText(R.id.tv_table_name, item.`object` as String?)
    }

    override fun convertHeader(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        holder.setText(R.id.tv_table_name, item.`object` as String?)
    }
}
