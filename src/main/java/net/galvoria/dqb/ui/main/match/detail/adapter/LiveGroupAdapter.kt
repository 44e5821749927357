/*
 * Splits each row at "##" into a title and JSON, sets the title, and fills the header's
 * time-and-score text from LiveDetailManager's current bean on every bind. Unless the container's
 * tag already equals the row string, it then clears the container and rebuilds the section. The
 * process and milestone pages get their JSON through objectParame. Statistics and lineup become
 * three-column rows in a nested RecyclerView driven by LiveStatAdapter.
 */
package net.galvoria.dqb.ui.main.match.detail.adapter

import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.ui.main.match.detail.live.LiveMatchProcess
import net.galvoria.dqb.ui.main.match.detail.live.LiveMilestone
import net.galvoria.dqb.ui.main.match.detail.live.adapter.LiveStatAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * The live tab's sections from rows "title##json": 比赛进程 (LiveMatchProcess), 重要事件
 * (LiveMilestone), 比赛数据统计 and 阵容 (home | item | away tables). A section's view is made
 * again only when its data changes; the collapsed title shows the time and score.
 */
class LiveGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_match_group) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.tv_item_live_match_group_des, entity[0])
        // This runs before the tag check, so the minute and score refresh even when the section
        // body is kept; a null bean leaves the previous text.
        LiveDetailManager.newInstance().liveDetailBean?.let {
            // Missing scores print as empty, e.g. minute 67 with both scores null shows "67' -".
            holder.setText(R.id.tv_live_time_and_score, "${it.minute}' ${it.home_score ?: ""}-${it.away_score ?: ""}")
        }
        val container = holder.getView<LinearLayout>(R.id.ll_container)
        if (container.tag == item) return
        container.tag = item
        container.removeAllViews()
        val data = entity.getOrElse(1) { "" }
        // Titles other than these four leave the container empty. Statistics must be a JSON array
        // of objects and the lineup a JSON object, because JSONArray, JSONObject and getJSONObject
        // throw on anything else.
        when (entity[0]) {
            "比赛进程" -> addPage(container, LiveMatchProcess(context, data), data)
            "重要事件" -> addPage(container, LiveMilestone(context, data), data)
            "比赛数据统计" -> container.addView(table(JSONArray(data).let { array ->
                (0 until array.length()).map { array.getJSONObject(it) }
                    .map { listOf(it.optString("home"), it.optString("name"), it.optString("away")) }
            }))
            "阵容" -> container.addView(table(JSONObject(data).let { lineup ->
                val home = lineup.optJSONArray("home") ?: JSONArray()
                val away = lineup.optJSONArray("away") ?: JSONArray()
                // The first row is the two formations around the label 阵型. Then one row follows
                // per index up to the longer side, so 11 home and 12 away players give 12 rows,
                // the last with an empty home name.
                listOf(listOf(lineup.optString("home_formation"), "阵型", lineup.optString("away_formation"))) +
                    (0 until maxOf(home.length(), away.length())).map {
                        // The middle column takes the home player's position. It falls back to the
                        // away player's only when the home entry is absent, since optString
                        // returns text rather than null for a missing key.
                        listOf(home.optJSONObject(it)?.optString("name") ?: "",
                            home.optJSONObject(it)?.optString("position") ?: away.optJSONObject(it)?.optString("position") ?: "",
                            away.optJSONObject(it)?.optString("name") ?: "")
                    }
            }))
        }
    }

    /** Adds [page] and hands it [data] once it is on screen, for pages that draw on new data. */
    private fun addPage(container: LinearLayout, page: RBasePage<*>, data: String) {
        container.addView(page)
        page.doOnAttach { page.objectParame = data }
    }

    /**
     * Builds a vertical list for LiveStatAdapter; every row must hold at least three strings,
     * because the adapter reads indices 0 to 2.
     */
    private fun table(rows: List<List<String>>) = RecyclerView(context).apply {
        isFocusable = false
        layoutManager = LinearLayoutManager(context)
        adapter = LiveStatAdapter().apply { setList(rows) }
    }
}
