/*
 * Binds MatchPage.Match items into the same item_profit_match row layout, filling in league,
 * teams, time, score and rightPer in the same way. The value area is rebuilt on every bind. It is
 * emptied first, and for a VIP match with play_value, a ValueTeamView built from that data's JSON
 * is added. The lifecycle owner and fragment manager given to the constructor are used only to
 * build those ValueTeamView instances.
 */
package net.galvoria.dqb.ui.main.value

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.match2.MatchPage
import net.galvoria.dqb.R
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import com.bumptech.glide.request.RequestOptions
import json.JsonUtils
import java.text.ParseException

class ValueAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager
) : BaseQuickAdapter<MatchPage.Match, BaseViewHolder>(R.layout.item_profit_match) {

    override fun convert(holder: BaseViewHolder, item: MatchPage.Match) {
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (league != null) {
            holder.setText(R.id.item_match_sub_title, league.name_nomal)
            holder.setTextColor(R.id.item_match_sub_title, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.item_match_sub_title, "")
        }
        holder.setText(R.id.item_match_num, item.issue_num)
        // One drawable covers placeholder, fallback and error, so a missing or failing logo always
        // shows team_icon.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        //主客队

        val home = item.home_id?.let { DataCache.instance.getTeam(it) }
        val item_match_icon1 = holder.getView<ImageView>(R.id.item_match_icon1)
        if (home != null) {
            // Exceptions during logo loading or name setting are swallowed so the remaining fields
            // still bind.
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

        // A ParseException is printed and the date text is cleared so a recycled row shows no stale date.
        try {
            holder.setText(R.id.item_match_date, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            holder.setText(R.id.item_match_date, "")
            e.printStackTrace()
        }

        // Only match_state "-1", "2" or "5" prints the scores as "home : away"; any other state
        // shows "VS".
        holder.setText(
            R.id.item_match_vs, if (("-1" == item.match_state || "2" == item.match_state
                        || "5" == item.match_state)
            ) String.format(
                "%s : %s", item.home_score, item.away_score
            ) else "VS"
        )

        holder.setText(
            R.id.item_week_correct, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%"
        )
        // VIP rows hide item_status, and only VIP rows can get the chart added below.
        holder.setGone(R.id.item_status, item.is_vip == 1)

        val linearLayout = holder.getView<LinearLayout>(R.id.item_value_layout)
        // Recycled rows may still hold a chart from another match, so clearing first keeps charts
        // from stacking or showing on non-VIP rows.
        linearLayout.removeAllViews()
        // A fresh ValueTeamView is built on each bind from play_value serialized to JSON.
        if (item.is_vip == 1 && item.play_value != null) {
            val chartView = ValueTeamView(
                context, JsonUtils.toJson(item.play_value), fragmentManager, lifecycleOwner
            )
            linearLayout.addView(chartView)
        }


    }
}
