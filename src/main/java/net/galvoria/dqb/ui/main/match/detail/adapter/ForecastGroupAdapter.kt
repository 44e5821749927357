/*
 * Splits each row at its first "##" into a label and JSON text, shows the label as the title, and
 * builds the forecast page that the label picks, passing the JSON to the page's constructor. The
 * container's tag holds the last row string shown, so a rebind with an equal string keeps the
 * existing page. A changed string clears the container and builds a fresh page.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.ui.main.match.detail.member.forecast.BigBallPage
import net.galvoria.dqb.ui.main.match.detail.member.forecast.CanGoalPage
import net.galvoria.dqb.ui.main.match.detail.member.forecast.HalfWinAndDefeatPage
import net.galvoria.dqb.ui.main.match.detail.member.forecast.HyScorePage
import net.galvoria.dqb.ui.main.match.detail.member.forecast.OtherTypePage
import net.galvoria.dqb.ui.main.match.detail.member.forecast.WinOrLosePage

/**
 * The forecast (预测机构) groups from rows "label##json", each in the page its label names, under a
 * title that opens and closes it (the fragment handles the tap).
 */
class ForecastGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_forecast_group) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // limit = 2 keeps any later "##" inside the JSON part, so "比分##a##b" gives the label "比分"
        // and the data "a##b".
        val entity = item.split("##", limit = 2)
        holder.setText(R.id.tv_statistical_analysis_tab_title, entity[0])
        val container = holder.getView<LinearLayout>(R.id.statisticalLayout)
        if (container.tag == item) return
        container.tag = item
        container.removeAllViews()
        // A row with no "##" hands the page an empty string.
        val data = entity.getOrElse(1) { "" }
        // An unknown label returns after the container was cleared and tagged, so that section
        // stays empty under its title until the row string changes.
        val page: RBasePage<*> = when (entity[0]) {
            "胜/负" -> WinOrLosePage(context, data)
            "比分" -> HyScorePage(context, data)
            "大小球" -> BigBallPage(context, data)
            "双方球队是否进球" -> CanGoalPage(context, data)
            "半场" -> HalfWinAndDefeatPage(context, data)
            "其他" -> OtherTypePage(context, data)
            else -> return
        }
        container.addView(page)
    }
}
