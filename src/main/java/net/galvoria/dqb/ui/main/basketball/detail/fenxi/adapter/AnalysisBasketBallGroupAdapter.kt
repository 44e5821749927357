/*
 * Builds one analysis section per row: a title line plus one embedded page view. convert splits
 * the row on "##", shows the first part as the title, and keeps the whole row string as the
 * container's tag. That tag lets a rebind with the same text skip the rebuild. Otherwise the
 * container is cleared, a page class is picked by exact title match and added. The page's data is
 * handed over only once the page is attached to a window.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.AvgBasketBallComparePage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.AvgBasketBallScorePage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.DiffScorePage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.DistributionScorePage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.FullScorePage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.FutureMatchPage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.HalfFullSfPage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.LeagueBasketBallIntegralRank
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.RecentBasketMatchRecord
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.SameGoalHisPage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.SuspendListPage
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.TrendGoalPage

/**
 * The basketball analysis tab's sections from rows "title##json##type", each in the page its
 * title names (tv_childs holds it, ll_childLog stands in while it is folded). A section's view is
 * made again only when its data changes; a title with no page shows its heading only.
 */
class AnalysisBasketBallGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_analysis_basket_group) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.tv_title, entity[0])
        val container = holder.getView<LinearLayout>(R.id.tv_childs)
        // The tag holds the entire row, so a change in any part (title, json or type) forces a
        // rebuild, while an identical rebind keeps the existing page and whatever state it holds.
        if (container.tag == item) return
        container.tag = item
        container.removeAllViews()
        val data = entity.getOrElse(1) { "" }
        // An unknown title returns here after the tag is set and the container emptied, so the
        // section stays as a bare heading until its row text changes.
        val page: RBasePage<*> = when (entity[0]) {
            "积分排名" -> LeagueBasketBallIntegralRank(context, data)
            "场均对比" -> AvgBasketBallComparePage(context, data)
            "近期战绩" -> RecentBasketMatchRecord(context, data)
            "平均得失" -> AvgBasketBallScorePage(context, data)
            "胜分差" -> DiffScorePage(context, data)
            "得分分布" -> DistributionScorePage(context, data)
            "半全场胜负" -> HalfFullSfPage(context, data)
            "总分统计" -> FullScorePage(context, data)
            "近期比赛" -> FutureMatchPage(context, data)
            "历史同盘" -> SameGoalHisPage(context, data)
            "盘路走势" -> TrendGoalPage(context, data)
            "伤停信息" -> SuspendListPage(context, data)
            else -> return
        }
        container.addView(page)
        // objectParame is assigned in doOnAttach rather than at once; a page that never gets
        // attached never receives this assignment.
        page.doOnAttach { page.objectParame = data }
    }
}
