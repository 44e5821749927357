package net.galvoria.dqb.ui.main.match.detail.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import org.json.JSONArray

/**
 * The false-ball warning tab's sections from rows "title##json": the title (tapping its arrow
 * folds the rows) and one line a past match of the JSON list (time, league, teams, score, result).
 */
class FalseBallGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_false_ball_group) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.iv_arrow, entity[0])
        val teams = holder.getView<LinearLayout>(R.id.ll_teams)
        teams.removeAllViews()
        val rows = runCatching { JSONArray(entity.getOrElse(1) { "" }) }.getOrDefault(JSONArray())
        for (i in 0 until rows.length()) {
            val row = rows.optJSONObject(i) ?: continue
            teams.addView(TextView(context).apply {
                setPadding(16, 8, 16, 8)
                text = listOf("match_time", "league", "home", "score", "away", "result")
                    .joinToString("  ") { row.optString(it) }
            })
        }
    }
}
