/*
 * Renders one row per player position comparing home and away values, each shown with the
 * ten-thousand unit. Two bar views are sized by each side's share of the total.
 */
package net.galvoria.dqb.ui.main.match.detail.member.value

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

class PlayerValueAdapter : BaseQuickAdapter<PlayerDataBean, BaseViewHolder>(R.layout.live_zq_hy_qds_item_aware) {

    private fun setWeight(view: TextView, value: String?, sum: Float) {
        val lp = view.layoutParams as LinearLayout.LayoutParams
        // The weight is the side's fraction of the sum. For example, home 300 and away 100 give
        // 0.75 and 0.25, so the bars split three to one.
        lp.weight = if (sum != 0f) value!!.toFloat() / sum else 0.5f
        view.layoutParams = lp
    }

    override fun convert(holder: BaseViewHolder, item: PlayerDataBean) {
        holder.setText(R.id.tv_position, item.type)
        holder.setText(R.id.tv_home_value, item.home + "万")
        holder.setText(R.id.tv_away_value, item.away + "万")
        val sum = item.home!!.toFloat() + item.away!!.toFloat()
        setWeight(holder.getView(R.id.tv_home_value_line), item.home, sum)
        setWeight(holder.getView(R.id.tv_away_value_line), item.away, sum)
    }

}
