package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import bean.BankerProfitAndLossBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

/** 模拟专家流通: the volume and odds per result (type 200), the summary heading (201) and the banker's result per outcome (202). */
class BiFaIndexBankerProfitAndLossAdapter : BaseMultiItemQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>() {

    init {
        addItemType(200, R.layout.item_bifai_profit_and_loss)
        addItemType(201, R.layout.item_bifai_profit_and_loss_sum_head)
        addItemType(202, R.layout.item_bifai_profit_and_loss)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as? BankerProfitAndLossBean.BetFa ?: return
        holder.setText(R.id.tv_name, bean.againstType)
        holder.setText(R.id.tv_volume, bean.betFaVolume)
        // a summary row carries its percent in odds
        holder.setText(R.id.tv_odds, if (item.itemType == 202) bean.odds + "%" else bean.odds)
    }
}
