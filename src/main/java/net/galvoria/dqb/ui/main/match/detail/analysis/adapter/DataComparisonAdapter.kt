/*
 * Binds one comparison row per DataComparisonBean.BaseBean. Counts and averages are copied as
 * given, the three per_ fields get a percent sign appended, and rows after any header views
 * alternate backgrounds.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.galvoria.dqb.R

import bean.DataComparisonBean

class DataComparisonAdapter :
    BaseQuickAdapter<DataComparisonBean.BaseBean, BaseViewHolder>(R.layout.item_data_comparison) {
    
    override fun convert(helper: BaseViewHolder, item: DataComparisonBean.BaseBean) {
        helper.setText(R.id.tv_comparison_team, item.name)
        helper.setText(R.id.tv_match, item.match)
        helper.setText(R.id.tv_get, item.in_total)
        helper.setText(R.id.tv_get_avg, item.in_avg)
        helper.setText(R.id.tv_lose_total, item.lose_total)
        helper.setText(R.id.tv_lose_avg, item.lose_avg)
        // The sign is appended to the string, so "45" shows as "45%".
        helper.setText(R.id.tv_win_rate, item.per_win + "%")
        helper.setText(R.id.tv_draw_rate, item.per_draw + "%")
        helper.setText(R.id.tv_lose_rate, item.per_lose + "%")
        // defItemCount is the number of data items, so view_bottom is hidden only on the row whose
        // layout position equals that count; with exactly one header view, that is the last data
        // row.
        if (helper.layoutPosition == getDefItemCount()) {
            helper.setGone(R.id.view_bottom, true)
        } else {
            helper.setGone(R.id.view_bottom, false)
        }

        // The offset by header views makes the first data row take title_bg.
        if ((helper.layoutPosition - headerLayoutCount) % 2 == 0) {
            helper.setBackgroundResource(R.id.layout_bg, R.color.title_bg)
        } else {
            helper.setBackgroundResource(R.id.layout_bg, R.color.line_color)
        }
    }
}
