package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.ui.main.match.detail.member.index.bean.BetFaComOddsBean

/** The large orders (大注提示) of one tab: a column header, then one row per order. */
class BetFaOddsAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
    R.layout.item_bifa_odds_head, R.layout.item_bifa_odds
) {

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {}

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as? BetFaComOddsBean ?: return
        holder.setText(R.id.tv_time, bean.time)
        holder.setText(R.id.tv_odds, bean.odds)
        holder.setText(R.id.tv_volume, bean.volume)
        holder.setText(R.id.tv_type, bean.type)
    }

    companion object {
        /** The row the list starts from; BetFaOddsFragment resets it before each refill. */
        var currentIndex = 0
    }
}
