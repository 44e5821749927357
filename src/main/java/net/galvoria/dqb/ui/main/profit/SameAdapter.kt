/*
 * Binds each OddsMatchItem to an item_profit_match row, filling in the league name and colour,
 * issue number, team logos and names looked up in DataCache, kickoff time, score or "VS", and the
 * rightPer percentage. When the item carries sameOddsInfo, the row's nested RecyclerView gets a
 * SameOddsGroupAdapter, which is created once per row view and reused after that. parseData then
 * refills it with one entry per label in arrayList, each pairing the label with the bean's JSON.
 */
package net.galvoria.dqb.ui.main.profit

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import match.OddsMatchPage
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.adapter.SameOddsGroupAdapter
import net.galvoria.dqb.utils.DataCache
import app.odds.SameOddsBean
import util.ColorUtil
import util.DateUtil
import com.bumptech.glide.request.RequestOptions
import json.JsonUtils
import org.json.JSONObject
import java.text.ParseException

class SameAdapter : BaseQuickAdapter<OddsMatchPage.OddsMatchItem, BaseViewHolder>(R.layout.item_profit_match),
    LoadMoreModule {

    /**
     * Labels for the nested list; parseData emits one entry per label, in this order.
     */
    private val arrayList: MutableList<String> = mutableListOf("轨迹测算")

    /**
     * Serializes the bean once and pairs it with each label as "label##json", for example
     * "轨迹测算##{...}", so every group row receives the full data; setList replaces the nested
     * adapter's contents rather than appending.
     */
    private fun parseData(b: SameOddsBean, adapter: SameOddsGroupAdapter) {
        val json = JsonUtils.toJson(b)
        val dataList = ArrayList<String>()
        val jsonObject = JSONObject(json)
        for (i in arrayList.indices) {
            val s = arrayList[i]
            // 离散分析 only when the data contains a prediction
            if ("离散分析" != s || (jsonObject.has("predict"))) {
                dataList.add("$s##$json")
            }
        }
        adapter.setList(dataList)
    }


    override fun convert(holder: BaseViewHolder, item: OddsMatchPage.OddsMatchItem) {
        // A null id or a missing cache entry empties the league text.
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (league != null) {
            holder.setText(R.id.item_match_sub_title, league.name_nomal)
            holder.setTextColor(
                R.id.item_match_sub_title, ColorUtil.parseColor(
                    league.color
                )
            )
        } else {
            holder.setText(R.id.item_match_sub_title, "")
        }
        holder.setText(R.id.item_match_num, item.issue_num)
        // The same drawable serves as placeholder, fallback and error, so a null or failing logo
        // URL always shows team_icon.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        //主客队
        val home = item.home_id?.let { DataCache.instance.getTeam(it) }
        val item_match_icon1 = holder.getView<ImageView>(R.id.item_match_icon1)
        if (home != null) {
            // Any exception from Glide or setText is swallowed, so a bad logo or name never stops
            // the rest of the row from binding.
            try {
                Glide.with(context)
                    .load(home.logo)
                    .apply(options)
                    .into(item_match_icon1)
                holder.setText(R.id.item_match_team1, home.name_nomal)
            } catch (e: Exception) {
            }
        } else {
            Glide.with(context).clear(item_match_icon1)
            item_match_icon1.setImageResource(R.drawable.team_icon)
            holder.setText(R.id.item_match_team1, "")
        }

        val away = item.away_id?.let { DataCache.instance.getTeam(it) }
        val item_match_icon2 = holder.getView<ImageView>(R.id.item_match_icon2)
        if (away != null) {
            try {
                Glide.with(context)
                    .load(away.logo)
                    .apply(options)
                    .into(item_match_icon2)
                holder.setText(R.id.item_match_team2, away.name_nomal)
            } catch (e: Exception) {
            }
        } else {
            Glide.with(context).clear(item_match_icon2)
            item_match_icon2.setImageResource(R.drawable.team_icon)
            holder.setText(R.id.item_match_team2, "")
        }

        // An unparsable match_time is printed and the date view is emptied.
        try {
            holder.setText(R.id.item_match_date, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            holder.setText(R.id.item_match_date, "")
            e.printStackTrace()
        }

        // Only match_state "-1", "2" or "5" shows the score, e.g. "2 : 1"; every other state shows
        // "VS".
        holder.setText(
            R.id.item_match_vs, if (("-1" == item.match_state || "2" == item.match_state
                        || "5" == item.match_state)
            ) String.format(
                "%s : %s", item.home_score, item.away_score
            ) else "VS"
        )

        val bean = item.sameOddsInfo


        // rightPer "65" shows "65%"; a null or empty value shows "--".
        holder.setText(
            R.id.item_week_correct, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%"
        )


        // Rows with is_vip 1 hide item_status and show the nested list; all other rows do the
        // reverse.
        holder.setGone(R.id.item_status, item.is_vip == 1)
        holder.setGone(R.id.item_group_list, item.is_vip != 1)


        // With no sameOddsInfo the nested list is emptied, so a recycled view keeps none of its
        // earlier entries.
        if (bean != null) {
            val recyclerView = holder.getView<RecyclerView>(R.id.item_group_list)
            // The layout manager and adapter are set only on the first bind of a row view, which
            // is why the cast below holds on later binds.
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = SameOddsGroupAdapter()
            }
            parseData(bean, recyclerView.adapter as SameOddsGroupAdapter)
        } else {
            (holder.getView<RecyclerView>(R.id.item_group_list).adapter as? SameOddsGroupAdapter)?.setList(null)
        }
    }


}
