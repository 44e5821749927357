/*
 * Renders the Betfair index sections from items of the form "title##payload". The page for each
 * title (百家平均, 成交数据, 模拟专家流通, 买卖单汇总) goes in the item's tableTilte container and
 * gets the payload text in its constructor; 买卖单汇总 also gets the fragment manager for its pager.
 * BetfairIndexFragment toggles tableTilte from tvMemberTitle.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexHundredAvg
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexSalesOrderCollect
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexTransactionData

/** The section list of the Betfair index tab. */
class BfIndexGroupAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bf_index_group) {

    private fun onCreteView(holder: BaseViewHolder, title: String, entity: String) {
        try {
            holder.getView<TextView>(R.id.tvMemberTitle)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_match_arrow_up, 0)
            val container = holder.getView<LinearLayout>(R.id.tableTilte)
            container.removeAllViews()
            val page: RBasePage<*> = when (title) {
                "百家平均" -> BiFaIndexHundredAvg(context, entity)
                "成交数据" -> BiFaIndexTransactionData(context, entity)
                "模拟专家流通" -> BiFaIndexBankerProfitAndLoss(context, entity)
                "买卖单汇总" -> BiFaIndexSalesOrderCollect(context, entity, fragmentManager)
                else -> return
            }
            container.addView(page)
        } catch (e: Exception) {
            Log.e("BfIndexGroupAdapter", "$title: $e")
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.tvMemberTitle, entity[0])
        onCreteView(holder, entity[0], entity[1])
    }
}
