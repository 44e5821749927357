/*
 * Binds match rows for the profit list. League, team names and logos are looked up by id in the
 * shared data cache, while time, score and hit rate come from the item itself. For rows that have
 * discrete data, parseData turns the bean into one string per section title. It hands them to a
 * nested DiscreateGroupAdapter, which is created once per recycled row view.
 */
package net.galvoria.dqb.ui.main.profit

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import discretemodel.DiscreteModelBean
import match.MatchPage
import java.text.ParseException
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.adapter.DiscreateGroupAdapter
import net.galvoria.dqb.utils.DataCache
import org.json.JSONObject
import util.ColorUtil
import util.DateUtil

class DiscreateAdapter : BaseQuickAdapter<MatchPage.MatchItem, BaseViewHolder>(R.layout.item_profit_calculation), LoadMoreModule {

    /**
     * Section titles in display order; index 1 is the only one parseData may skip.
     */
    private val arrayList: MutableList<String> = mutableListOf("离散指数", "趋势分析")

    /**
     * Each entry is a title, then "##", then the whole bean serialized to JSON, so every section
     * receives the same data. For example, a bean whose chgList exists but has a null list yields
     * only the first title's entry, while a null chgList yields both.
     */
    private fun parseData(discrete: DiscreteModelBean, adapter: DiscreateGroupAdapter): Unit {
        val json = JsonUtils.toJson(discrete)
        val list: MutableList<String> = ArrayList()
        // throws if the serialized bean is not a JSON object
        JSONObject(json)
        for (i in arrayList.indices) {
            val title = arrayList[i]
            // the trend section is left out when the change data carries no list
            if (i == 1 && discrete.chgList != null) {
                val discreteThreeModelBean = discrete.chgList!!
                if (discreteThreeModelBean.list == null) {
                    continue
                }
            }
            list.add("$title##$json")
        }
        // setList replaces whatever the reused nested adapter held from an earlier row.
        adapter.setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: MatchPage.MatchItem) {
        // 联赛
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        league?.run {
            holder.setText(R.id.tv_match_name, this.name_nomal)
            holder.setTextColor(R.id.tv_match_name, ColorUtil.parseColor(this.color))
        } ?: holder.setText(R.id.tv_match_name, "")
        holder.setText(R.id.tv_date, item.issue_num)
        // Glide shows the team icon while loading, when the logo is null and when the load fails.
        val options = RequestOptions().placeholder(R.drawable.team_icon).fallback(R.drawable.team_icon).error(R.drawable.team_icon)
        // 主队
        val homeTeam = item.home_id?.let { DataCache.instance.getTeam(it) }
        val homeLogo = holder.getView<ImageView>(R.id.home_logo)
        if (homeTeam != null) {
            try {
                Glide.with(context).load(homeTeam.logo).apply(options).into(homeLogo)
                holder.setText(R.id.home_name, homeTeam.name_nomal)
            } catch (e: Exception) {
                // a failed logo load leaves the row as it is
            }
        } else {
            Glide.with(context).clear(homeLogo)
            homeLogo.setImageResource(R.drawable.team_icon)
            holder.setText(R.id.home_name, "")
        }
        // 客队
        val awayTeam = item.away_id?.let { DataCache.instance.getTeam(it) }
        val awayLogo = holder.getView<ImageView>(R.id.guest_logo)
        if (awayTeam != null) {
            try {
                Glide.with(context).load(awayTeam.logo).apply(options).into(awayLogo)
                holder.setText(R.id.guest_name, awayTeam.name_nomal)
            } catch (e: Exception) {
                // a failed logo load leaves the row as it is
            }
        } else {
            Glide.with(context).clear(awayLogo)
            awayLogo.setImageResource(R.drawable.team_icon)
            holder.setText(R.id.guest_name, "")
        }
        // 时间
        try {
            // A parse failure is logged and empties the time text.
            holder.setText(R.id.tv_time, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            holder.setText(R.id.tv_time, "")
            e.printStackTrace()
        }
        // 比数
        holder.setText(R.id.tv_score, if (item.match_state == "-1" || item.match_state == "2" || item.match_state == "5") String.format("%s : %s",
                        item.home_score,
                        item.away_score) else "VS")
        val discrete = item.discrete
        // A null or empty rate shows "--"; otherwise a percent sign is appended, so "62" shows
        // "62%".
        holder.setText(R.id.item_precision, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%")
        // vip标签
        holder.setGone(R.id.item_label_vip, item.is_vip == 1)
        holder.setGone(R.id.rev_discreate, item.is_vip != 1)
        if (discrete != null) {
            val recyclerView = holder.getView<RecyclerView>(R.id.rev_discreate)
            // The layout manager and adapter are set only the first time this row view is bound;
            // later bindings reuse them and just swap the data.
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = DiscreateGroupAdapter()
            }
            val adapter = recyclerView.adapter as DiscreateGroupAdapter
            parseData(discrete, adapter)
        } else {
            // A row with no discrete data keeps none of the match bound before it.
            (holder.getView<RecyclerView>(R.id.rev_discreate).adapter as? DiscreateGroupAdapter)?.setList(null)
        }
    }
}
