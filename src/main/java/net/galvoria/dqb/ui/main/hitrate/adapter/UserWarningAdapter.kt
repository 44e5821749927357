/*
 * Binds warning hit-rate records to hitrate_recent_item rows in a BaseQuickAdapter list. Each call
 * to convert reads the league and both teams from DataCache.instance by id. It fills the row with
 * names, logos, kickoff time, scores and tag pairs, and picks a status badge through
 * switchSuccess. The predictView container is cleared each time. For VIP items that have warning
 * data, a WarningPredictionPage built from the whole item is added.
 */
package net.galvoria.dqb.ui.main.hitrate.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import beans.WarningRecord
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.hitrate.value.WarningPredictionPage
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import java.text.ParseException

class UserWarningAdapter : BaseQuickAdapter<WarningRecord.WarningItem, BaseViewHolder>(R.layout.hitrate_recent_item) {
    override fun convert(holder: BaseViewHolder, item: WarningRecord.WarningItem) {
        // A null id or a cache miss empties the league name.
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (league != null) {
            holder.setText(R.id.leagueName, league.name_nomal)
            holder.setTextColor(R.id.leagueName, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.leagueName, "")
        }
        holder.setText(R.id.issue, item.issue_num)
        // Shared by both logo loads: team_icon is shown during loading, for a null logo and after
        // a failed load.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val homeTeam = item.home_id?.let { DataCache.instance.getTeam(it) }
        val homeIcon = holder.getView<ImageView>(R.id.homeIcon)
        // An exception in the load call is dropped by the empty catch, and because the name is set
        // after that call, homeName stays unset too.
        try {
            if (homeTeam != null) {
                Glide.with(context).load(homeTeam.logo).apply(options).into(homeIcon)
                holder.setText(R.id.homeName, homeTeam.name_nomal)
            }
        } catch (ignored: Exception) {
        }
        val awayTeam = item.away_id?.let { DataCache.instance.getTeam(it) }
        val awayIcon = holder.getView<ImageView>(R.id.awayIcon)
        try {
            if (awayTeam != null) {
                Glide.with(context).load(awayTeam.logo).apply(options).into(awayIcon)
                holder.setText(R.id.awayName, awayTeam.name_nomal)
            }
        } catch (ignored: Exception) {
        }
        // The pattern renders month-day and 24-hour time; a ParseException only prints its trace.
        try {
            holder.setText(R.id.time, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Half-time scores 0 and 0 become "(0 : 0)"; null values become "null".
        val half = String.format("(%s : %s)", item.home_score_half, item.away_score_half)
        holder.setText(R.id.halfScore, half)
        // States "-1", "2" and "5" show the full score, e.g. "-1" with 1 and 2 gives "1 : 2" in
        // gnColor; all others show "VS" in rnColor. The same three-state test appears in the
        // colour line, so the two must change together.
        holder.setText(R.id.score, if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) String.format("%s : %s", item.home_score, item.away_score) else "VS")
        holder.setTextColorRes(R.id.score, if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) R.color.gnColor else R.color.rnColor)
        holder.setGone(R.id.vipIcon, item.is_vip == 1)
        holder.setGone(R.id.freeIcon, item.is_vip != 1)
        holder.setText(R.id.leftPer, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%")
        holder.setText(R.id.rightPer, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%")
        holder.setGone(R.id.leftBar, item.tag?.left == null)
        holder.setGone(R.id.rightBar, item.tag?.right == null)
        holder.setGone(R.id.leftBar, true)
        holder.setGone(R.id.rightBar, true)
        // Views for a missing tag or side are not written and keep their previous text.
        item.tag?.let {
            it.left?.let {
                holder.setText(R.id.leftKey, it.key)
                holder.setText(R.id.leftValue, it.value)
            }
            it.right?.let {
                holder.setText(R.id.rightKey, it.key)
                holder.setText(R.id.rightValue, it.value)
            }
        }
        try {
            // With "-1" the badge is status_win for isRight == 1, else status_loss. Other states
            // are turned into an Int for switchSuccess, e.g. "-13" gives status_6 and "4" gives 0.
            // Non-numeric text throws NumberFormatException into the catch.
            val drawable: Int = when ("-1" == item.match_state) {
                true -> {
                    when (item.isRight == 1) {
                        true -> R.drawable.status_win
                        else -> R.drawable.status_loss
                    }
                }
                else -> switchSuccess(item.match_state.toInt())
            }
            holder.setImageResource(R.id.successIcon, drawable)
            holder.setGone(R.id.successIcon, drawable == 0)
        } catch (e: NumberFormatException) {
            holder.setGone(R.id.successIcon, true)
        }
        holder.setGone(R.id.successIcon, true)

        // Cleared first because the row may be reused from another item and would otherwise keep
        // its page.
        val predictView = holder.getView<LinearLayout>(R.id.predictView)
        predictView.removeAllViews()

        // item.warning only decides whether a page is shown. The whole item goes through
        // JsonUtils.toJson, not just the warning field.
        when (item.is_vip == 1 && item.warning != null) {
            true -> {
                val reboundPage = WarningPredictionPage(context, JsonUtils.toJson(item))
                predictView.addView(reboundPage)
            }
            false -> {}
        }
    }

    // Maps a match state code to its status badge, 0 when there is none
    private fun switchSuccess(i: Int): Int {
        return when (i) {
            -14 -> R.drawable.status_1
            -13 -> R.drawable.status_6
            -12 -> R.drawable.status_5
            -11 -> R.drawable.status_3
            -10 -> R.drawable.status_2
            else -> 0
        }
    }
}
