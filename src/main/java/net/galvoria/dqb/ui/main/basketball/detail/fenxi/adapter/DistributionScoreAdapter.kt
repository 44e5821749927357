/*
 * Heads and rows share one list. Heads are bound by bindSectionHead from a String object. Rows are
 * bound from a DistributionScoreRow and get the distribution row layout. Each row's background
 * alternates between two colours by its index among non-head rows only. The companion counter
 * rises on every head bind.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import cb.DistributionScoreBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/** Points scored by band: a head per team, then its caption row and total/home/away rows. */
class DistributionScoreAdapter :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.adapter_live_data_tech_item_sub) {

    init {
        setNormalLayout(R.layout.item_basket_distribution_row)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        // An entity whose object is not a DistributionScoreRow returns before any text is set, so
        // that view keeps whatever it showed before.
        val row = item.`object` as? DistributionScoreBean.DistributionScoreRow ?: return
        holder.setText(R.id.tv_type, row.match_type)
        holder.setText(R.id.tv_match, row.total_match)
        holder.setText(R.id.tv_80, row.score_80)
        holder.setText(R.id.tv_90, row.score_90)
        holder.setText(R.id.tv_100, row.score_100)
        holder.setText(R.id.tv_110, row.score_110)
        holder.setText(R.id.tv_120, row.score_120)
        holder.setText(R.id.tv_120s, row.score_120s)
        holder.setText(R.id.tv_odd, row.score_odd)
        holder.setText(R.id.tv_even, row.score_even)
        // Counts heads strictly before this row. Example with data [H, r, r, H, r] and no header:
        // pos 1 gives 1-1=0, title_bg; pos 2 gives 2-1=1, line_color; pos 4 gives 4-2=2, title_bg.
        // The stripes therefore run on across sections.
        val headsBefore = data.take(holder.layoutPosition - headerLayoutCount).count { it.isHeader }
        holder.setBackgroundResource(R.id.layout_bg,
            if ((holder.layoutPosition - headsBefore) % 2 == 0) R.color.title_bg else R.color.line_color)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        bindSectionHead(helper, item.`object` as String)
        indexHeader++
    }

    companion object {
        /** Section heads bound so far; the page resets it before a rebuild. */
        var indexHeader = 0
    }
}
