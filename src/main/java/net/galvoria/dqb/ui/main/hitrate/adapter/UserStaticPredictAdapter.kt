/*
 * Binds static-prediction hit-rate records to hitrate_recent_item rows in a BaseQuickAdapter list.
 * For each row, convert resolves the league and teams through DataCache.instance and fills in the
 * names, logos, time, scores, tag pairs and a status badge from switchSuccess. For VIP items it
 * then writes the resolved league and team names into item.staticPredict. It converts that object
 * with JsonUtils and adds a StaticPredictPage to predictView. The resolving has to happen before
 * the page is built, because the page receives names in place of ids.
 */
package net.galvoria.dqb.ui.main.hitrate.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.qiuce.ui.main.match.detail.member.staticpredict.StaticPredictPage
import bean.StaticPredictAllBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import java.text.ParseException

class UserStaticPredictAdapter : BaseQuickAdapter<StaticPredictAllBean.ListBean, BaseViewHolder>(R.layout.hitrate_recent_item) {
    override fun convert(holder: BaseViewHolder, item: StaticPredictAllBean.ListBean) {
        // If league_id is null or the cache has no entry, the name is emptied. The
        // league stays null, which later puts null into staticPredict.league_id.
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (league != null) {
            holder.setText(R.id.leagueName, league.name_nomal)
            holder.setTextColor(R.id.leagueName, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.leagueName, "")
        }
        holder.setText(R.id.issue, item.issue_num)
        // team_icon covers three cases: it is the placeholder while loading, the fallback for a
        // null logo and the error image for a failed load.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val homeTeam = item.home_id?.let { DataCache.instance.getTeam(it) }
        val homeIcon = holder.getView<ImageView>(R.id.homeIcon)
        // setText follows the Glide call, so any exception there, swallowed by the empty catch,
        // leaves homeName untouched as well as the icon.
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
            // On a ParseException the stack trace is printed and the time view is not updated.
            holder.setText(R.id.time, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Scores 2 and 2 give "(2 : 2)"; null halves appear as "null".
        val half = String.format("(%s : %s)", item.home_score_half, item.away_score_half)
        holder.setText(R.id.halfScore, half)
        // A score is shown only for states "-1", "2" and "5", e.g. "5" with 0 and 1 gives "0 : 1"
        // coloured gnColor; other states show "VS" in rnColor. The colour line below has its own
        // copy of the test.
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
        // Each side's key and value are set only when that side is present; otherwise the views
        // keep their earlier text.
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
            // "-1" chooses status_win when isRight is 1 and status_loss otherwise. Other states go
            // through toInt into switchSuccess, e.g. "-10" gives status_2 and "0" gives 0. A
            // non-numeric state ends in the NumberFormatException catch.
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
        // Emptied on every bind so that a reused row never shows a page left from an earlier item.
        predictView.removeAllViews()

        // The page is added only for VIP items whose staticPredict is not null.
        when (item.is_vip == 1) {
            true -> {
                item.staticPredict?.let {
                    // The page shows names, so the ids are replaced by the resolved names
                    it.league_id = league?.name_nomal
                    // These writes change item.staticPredict in place, so the list data keeps the
                    // names after binding. The cache lookups above read the item's own ids, so a
                    // later bind resolves them again, and a team missing from the cache writes
                    // null.
                    it.home_id = homeTeam?.name_nomal
                    it.away_id = awayTeam?.name_nomal

                    // The conversion runs after the name writes, so the page sees the names in
                    // place of the ids.
                    val reboundPage = StaticPredictPage(context, JsonUtils.toJson(item.staticPredict))
                    predictView.addView(reboundPage)
                }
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
