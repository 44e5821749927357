package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import bifa.BetFaTransactionItem
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/** The Betfair trades of a match: a header, the trades per result (type 200), the banker heading (201) and the banker rows (202). */
class BiFaIndexTransactionDataAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
    R.layout.item_bifa_transaction_head, null
) {

    init {
        addItemType(200, R.layout.item_bifa_transaction_data1)
        addItemType(201, R.layout.item_bifa_transaction_data2_head)
        addItemType(202, R.layout.item_bifa_transaction_data2)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {}

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        when (val bean = item.`object`) {
            is BetFaTransactionItem.BetFaData1Item -> {
                holder.setText(R.id.tv_name, bean.name)
                holder.setText(R.id.tv_odds, bean.odds)
                holder.setText(R.id.tv_volume, bean.volume)
                holder.setText(R.id.tv_proportion, bean.proportion)
                holder.setGone(R.id.iv_line, !bean.isbShowDivider())
            }
            is BetFaTransactionItem.BetFaData2Item -> {
                holder.setText(R.id.tv_name, bean.name)
                holder.setText(R.id.tv_profit, bean.profit)
                holder.setText(R.id.tv_index, bean.index)
            }
        }
    }
}
