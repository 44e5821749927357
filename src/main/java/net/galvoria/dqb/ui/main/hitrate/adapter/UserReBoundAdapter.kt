/*
 * Binds each rebound hit-rate record to a hitrate_recent_item row in a BaseQuickAdapter list.
 * convert runs for every bound row and fills it from top to bottom. It looks up the league and
 * both teams by id in DataCache.instance, then writes the kickoff time, half and full scores, tag
 * key/value pairs and a status badge chosen through switchSuccess. Last it rebuilds the
 * predictView container, which gets an ExtremeReboundPage only for VIP items that carry rebound
 * data. The adapter keeps no fields of its own, so each bind depends only on the item and the
 * cache.
 */
package net.galvoria.dqb.ui.main.hitrate.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import bean.ReboundAllBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.member.extremerebound.ExtremeReboundPage
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import java.text.ParseException

class UserReBoundAdapter : BaseQuickAdapter<ReboundAllBean.ListBean, BaseViewHolder>(R.layout.hitrate_recent_item) {
    override fun convert(holder: BaseViewHolder, item: ReboundAllBean.ListBean) {
        // A null league_id or a DataCache miss empties the leagueName view.
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (league != null) {
            holder.setText(R.id.leagueName, league.name_nomal)
            holder.setTextColor(R.id.leagueName, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.leagueName, "")
        }
        holder.setText(R.id.issue, item.issue_num)
        // One option set serves both logos: team_icon shows while the image loads, when the logo
        // is null (fallback) and when the load fails.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val homeTeam = item.home_id?.let { DataCache.instance.getTeam(it) }
        val homeIcon = holder.getView<ImageView>(R.id.homeIcon)
        // The name is set after the load call, so an exception from Glide.with or the load,
        // swallowed by the empty catch, also leaves the home name unset.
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
        try {
            // A ParseException from formatTime is printed and the time view keeps its earlier
            // text; the pattern gives month-day and 24-hour time.
            holder.setText(R.id.time, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // With half-time scores 1 and 0 this gives "(1 : 0)"; a null score prints as "null"
        // through %s.
        val half = String.format("(%s : %s)", item.home_score_half, item.away_score_half)
        holder.setText(R.id.halfScore, half)
        // Only states "-1", "2" and "5" show the score, e.g. state "2" with 3 and 1 gives "3 : 1"
        // in gnColor; every other state shows "VS" in rnColor. The next line repeats the same
        // test, so a new state must be added to both.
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
        // Key and value texts are written only for the sides that exist; a missing tag or side
        // leaves those views unchanged.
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
            // State "-1" picks the win or loss badge from isRight == 1. Any other state is parsed
            // as an Int for switchSuccess, e.g. "-12" gives status_5 and "3" gives 0. A
            // non-numeric state throws NumberFormatException into the catch below.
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

        val predictView = holder.getView<LinearLayout>(R.id.predictView)
        // Rows are reused, so clearing comes first; without it, pages from earlier items would
        // pile up in the same container.
        predictView.removeAllViews()

        // Only VIP items with rebound data get a page, built from the rebound payload run through
        // JsonUtils.toJson; free items leave the container empty.
        when (item.is_vip == 1 && item.rebound != null) {
            true -> {
                val reboundPage = ExtremeReboundPage(context, JsonUtils.toJson(item.rebound))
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
