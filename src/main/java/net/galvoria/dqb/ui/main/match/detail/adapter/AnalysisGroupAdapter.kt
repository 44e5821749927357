/*
 * Each row is split on "##", and its section page is built into ll_content. The container's tag
 * remembers the last row drawn, so binding the same string again keeps the existing views. Cup
 * group tables are built in place as a RecyclerView of CupIntegralRankAdapter. Every other known
 * title gets an RBasePage, which receives its data in the constructor and again through
 * objectParame once attached.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.CupIntegralRankBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.ui.main.match.detail.analysis.ContrastMatchRecord
import net.galvoria.dqb.ui.main.match.detail.analysis.DataComparison
import net.galvoria.dqb.ui.main.match.detail.analysis.ForecastMedium
import net.galvoria.dqb.ui.main.match.detail.analysis.GoalTimeDistribution
import net.galvoria.dqb.ui.main.match.detail.analysis.LeagueIntegralRank
import net.galvoria.dqb.ui.main.match.detail.analysis.NextThreeMatchs
import net.galvoria.dqb.ui.main.match.detail.analysis.PreAnalysis
import net.galvoria.dqb.ui.main.match.detail.analysis.RecentMatchRecord
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.CupIntegralRankAdapter

/**
 * The analysis tab's sections from rows "title##json##type" (type 1 league, 2 cup), each in the
 * page its title names; a cup's 积分排名 is its group table. A section's view is made again only
 * when its data changes.
 */
class AnalysisGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_analysis_group) {

    /**
     * split always returns at least one part, so entity[0] exists even without "##".
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.tv_group, entity[0])
        val container = holder.getView<LinearLayout>(R.id.ll_content)
        // An identical row returns here, after the title has been set.
        if (container.tag == item) return
        // The tag is set before the title is matched, so an unknown title still marks the row as
        // drawn and leaves the container empty.
        container.tag = item
        container.removeAllViews()
        // A row without a json part gives its page "".
        val data = entity.getOrElse(1) { "" }
        val page: RBasePage<*> = when (entity[0]) {
            "赛前指数" -> ForecastMedium(context, data)
            "积分排名" -> if (entity.getOrNull(2) == "2") {
                container.addView(RecyclerView(context).apply {
                    isFocusable = false
                    layoutManager = LinearLayoutManager(context)
                    adapter = CupIntegralRankAdapter().apply {
                        setList(JsonUtils.fromJson(data, CupIntegralRankBean::class.java).list)
                    }
                })
                // Returns early because the RecyclerView is already in the container and no page
                // follows.
                return
            } else LeagueIntegralRank(context, data)
            "对赛往绩" -> ContrastMatchRecord(context, data)
            "近期战绩" -> RecentMatchRecord(context, data)
            "数据对比" -> DataComparison(context, data)
            "赛前分析" -> PreAnalysis(context, data)
            "进球时间分布" -> GoalTimeDistribution(context, data)
            "近期比赛" -> NextThreeMatchs(context, data)
            else -> return
        }
        container.addView(page)
        // The same data reaches the page twice: once in its constructor and again, once the view
        // is attached, through objectParame.
        page.doOnAttach { page.objectParame = data }
    }
}
