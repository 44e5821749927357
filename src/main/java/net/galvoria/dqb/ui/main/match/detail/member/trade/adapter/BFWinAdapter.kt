/*
 * Binds a three-row list of odds and support values. Each row is labelled win, draw or loss by its
 * position, not by any field of the bean.
 */
package net.galvoria.dqb.ui.main.match.detail.member.trade.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import tc.JcBaseWinBean

class BFWinAdapter : BaseQuickAdapter<JcBaseWinBean, BaseViewHolder>(R.layout.live_analysis_jczq_bf_head_label) {
    override fun convert(holder: BaseViewHolder, item: JcBaseWinBean) {
        // Subtracts the header views so the first data row is 0 and gets the first label.
        val position = holder.layoutPosition - headerLayoutCount
        holder.setText(R.id.tv_match_score, getType(position))
        holder.setText(R.id.tv_match_odd, item.odds)
        holder.setText(R.id.tv_match_profit, item.support)
    }

    private fun getType(position: Int): String {
        when (position) {
            0 -> {
                return "胜"
            }

            1 -> {
                return "平"
            }

            2 -> {
                return "负"
            }

            else -> return ""
        }
    }
}
