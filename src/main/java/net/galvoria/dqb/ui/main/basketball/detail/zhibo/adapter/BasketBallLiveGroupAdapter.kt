/*
 * Each row is split on "##" and its title shown. For the three known titles, the json part becomes
 * a list of three-string rows. Those rows feed a LiveStatAdapter inside a newly made RecyclerView.
 * The whole row string is kept as the container's tag, so a rebind with the same text keeps the
 * existing table.
 */
package net.galvoria.dqb.ui.main.basketball.detail.zhibo.adapter

import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.live.adapter.LiveStatAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * The basketball live tab's sections from rows "title##json": 实时比分 (the quarters' scores),
 * 技术统计 and 个人最高, each a home | item | away table, made again only when its data changes.
 */
class BasketBallLiveGroupAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_basket_live_group) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val entity = item.split("##")
        holder.setText(R.id.tv_title, entity[0])
        val container = holder.getView<LinearLayout>(R.id.ll_content)
        if (container.tag == item) return
        container.tag = item
        container.removeAllViews()
        val data = entity.getOrElse(1) { "" }
        val rows = when (entity[0]) {
            "实时比分" -> JSONObject(data).let { live ->
                (1..4).map { listOf(live.optString("home$it"), "第${it}节", live.optString("away$it")) } +
                    listOf(listOf(live.optString("home_score"), "总分", live.optString("away_score")))
            }
            "技术统计" -> objects(data).map { listOf(it.optString("home"), it.optString("name"), it.optString("away")) }
            "个人最高" -> objects(data).map {
                // Each side joins player name and value with a space, e.g. "X" and "30" give "X
                // 30".
                listOf("${it.optString("home_player")} ${it.optString("home_val")}", it.optString("name"),
                    "${it.optString("away_player")} ${it.optString("away_val")}")
            }
            else -> return
        }
        container.addView(RecyclerView(context).apply {
            // A non-focusable RecyclerView cannot itself take focus inside the outer list.
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            adapter = LiveStatAdapter().apply { setList(rows) }
        })
    }

    /**
     * JSONArray throws on malformed json and getJSONObject throws on a non-object element; either
     * exception leaves convert before the table is added.
     */
    private fun objects(json: String) = JSONArray(json).let { array -> (0 until array.length()).map { array.getJSONObject(it) } }
}
