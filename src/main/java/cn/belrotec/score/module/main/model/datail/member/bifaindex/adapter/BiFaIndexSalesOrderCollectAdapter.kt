package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lc.SalesOrderSummaryBean
import net.galvoria.dqb.R

/** 买卖单汇总: the buy and sell volume of each result. */
class BiFaIndexSalesOrderCollectAdapter :
    BaseQuickAdapter<SalesOrderSummaryBean.BuyAndSellCheck, BaseViewHolder>(R.layout.item_bifa_sales_order_collect) {
    override fun convert(holder: BaseViewHolder, item: SalesOrderSummaryBean.BuyAndSellCheck) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_buy, item.buy)
        holder.setText(R.id.tv_sell, item.sell)
    }
}
