/*
 * Binds hit-rate match rows in the same row layout as the discrete list, filling league, teams and
 * logos from the shared data cache and time, score and hit rate from the item. For VIP rows with
 * bet_fa data, the content container is rebuilt from a hundred-average view and a transaction
 * view, each built from its section serialized to JSON. Helpers turn transaction data into a
 * sectioned list and a prediction into colored HTML text.
 */
package net.galvoria.dqb.ui.main.profit

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import bifa.BetFaTransactionItem
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexTransactionDataAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexHundredAvg
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexTransactionData
import net.galvoria.dqb.utils.DataCache
import profitlist.PredictInfo
import profitlist.ProfitListBean
import util.ColorUtil
import util.DateUtil

class ProfitAdapter : BaseQuickAdapter<ProfitListBean.HitRateMatchItem, BaseViewHolder>(R.layout.item_profit_calculation) {
    /**
     * Builds one header entry, the betFaData1 rows tagged 200, one entry tagged 201 between the
     * groups, then the betFaData2 rows tagged 202. Three rows plus two rows give 1 + 3 + 1 + 2 = 7
     * entries. The non-null assertion throws when no adapter is passed.
     */
    private fun parseData(info: BetFaTransactionItem, adapter: BiFaIndexTransactionDataAdapter?): Unit {
        val list: MutableList<LiveBattleSectionEntity> = ArrayList()
        list.add(LiveBattleSectionEntity(true))
        val list1 = info.betFaData1
        for (i in list1.indices) {
            val transactionItem = list1[i]
            // Only the last row of the first group gets the divider flag; with three rows, index 2
            // gets true and the others false.
            transactionItem.setbShowDivider(i == list1.size - 1)
            list.add(LiveBattleSectionEntity(false, transactionItem, 200))
        }
        list.add(LiveBattleSectionEntity(false, 201))
        val list2 = info.betFaData2
        for (i in list2.indices) {
            list.add(LiveBattleSectionEntity(false, list2[i], 202))
        }
        adapter!!.setList(list)
    }

    /**
     * Returns an empty string when predict is null. Otherwise it wraps first in a font tag of its
     * color, and a non-empty second follows after four non-breaking spaces in its own color.
     */
    private fun updateResult(predict: PredictInfo?): String {
        val buffer = java.lang.StringBuffer()
        predict ?: return buffer.toString()
        val first: String = predict.first
        var format = String.format("<font color=\"%s\">%s</font>", getColor(first), first)
        buffer.append(format)
        val second: String = predict.second
        if (!TextUtils.isEmpty(second)) {
            buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;")
            format =
                String.format("<font color=\"%s\">%s</font>", getColor(second), second)
            buffer.append(format)
        }
        return buffer.toString()
    }

    /**
     * The three result words map to fixed colors; any other value, empty included, falls back to
     * black.
     */
    private fun getColor(value: String): String {
        var color = "#000000" //默认黑色
        when (value) {
            "胜" -> color = "#E65353"
            "平" -> color = "#007AFF"
            "负" -> color = "#6FC382"
        }
        return color
    }

    override fun convert(holder: BaseViewHolder, item: ProfitListBean.HitRateMatchItem) {
        // 联赛
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        league?.run {
            holder.setText(R.id.tv_match_name, this.name_nomal)
            holder.setTextColor(R.id.tv_match_name, ColorUtil.parseColor(this.color))
        } ?: holder.setText(R.id.tv_match_name, "")
        holder.setText(R.id.tv_date, item.issue_num)
        val options = RequestOptions().placeholder(R.drawable.team_icon).fallback(R.drawable.team_icon).error(R.drawable.team_icon)
        //主队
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
        //客队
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
            holder.setText(R.id.tv_time, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            holder.setText(R.id.tv_time, "")
            e.printStackTrace()
        }
        //比数
        holder.setText(R.id.tv_score, if (item.match_state == "-1" || item.match_state == "2" || item.match_state == "5")
            String.format("%s : %s", item.home_score, item.away_score) else "VS")

        val discrete = item.bet_fa
        // A null or empty rate shows "--"; otherwise "62" shows "62%".
        holder.setText(R.id.item_precision, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%")

        holder.setGone(R.id.item_label_vip, item.is_vip == 1)
        // is_vip equal to 1 hides the label and shows the nested list; any other value does the
        // reverse.
        holder.setGone(R.id.rev_discreate, item.is_vip != 1)

        val linearLayoutBifaContent = holder.getView<LinearLayout>(R.id.ll_index_content)
        // The container belongs to a recycled row view, so it is emptied on every bind. Without
        // this, views from earlier rows would pile up, and non-VIP rows would keep content from a
        // previous row.
        linearLayoutBifaContent.removeAllViews()
        // Each of the two sections is added only when present, with the hundred average placed
        // first.
        if(item.is_vip == 1 && discrete != null){
            val hundredMatche = discrete.hundredAvg
            if (hundredMatche != null) {
                val hundredAvg = BiFaIndexHundredAvg(context, JsonUtils.toJson(hundredMatche))
                linearLayoutBifaContent.addView(hundredAvg)
            }
            val transactionData = discrete.betFa
            if (transactionData != null) {
                val transaction = BiFaIndexTransactionData(
                    context, JsonUtils.toJson(transactionData)
                )
                linearLayoutBifaContent.addView(transaction)
            }
        }

    }
}
