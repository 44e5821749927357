/*
 * Binds one warning list item to a match row. League and team names and logos are looked up by id
 * in the shared DataCache, while the date, the score or "VS", and the prediction percentage come
 * straight from the item. VIP items show an embedded prediction view built from the item's JSON,
 * and other items show a lock icon instead. Rows are recycled, so every bind clears and rebuilds
 * that embedded container.
 */
package net.galvoria.dqb.ui.main.warning

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import beans.WarningRecord
import java.text.ParseException
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.ui.main.hitrate.value.WarningPredictionPage
import net.galvoria.dqb.utils.DataCache
import json.JsonUtils
import util.ColorUtil
import util.DateUtil

class WarningAdapter : BaseQuickAdapter<WarningRecord.WarningItem, BaseViewHolder>(R.layout.item_value_match) {

    override fun convert(holder: BaseViewHolder, item: WarningRecord.WarningItem) {
        val dataCache: DataCache = DataCache.instance
        val league: LeagueBean? = item.league_id?.let { dataCache.getLeague(it) }
        // When the league id is null or not cached, the league text is cleared so it does not
        // keep whatever a previously bound item set.
        if (league != null) {
            holder.setText(R.id.it_tvLeague, league.name_nomal)
            holder.setTextColor(R.id.it_tvLeague, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.it_tvLeague, "")
        }
        holder.setText(R.id.tv_fixtures_id, item.issue_num)

        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)

        val home: TeamBean? = item.home_id?.let { dataCache.getTeam(it) }
        val homeIv = holder.getView<ImageView>(R.id.it_ivHomeTeam)
        // Any exception from the logo load or the name binding is swallowed, so one bad logo
        // cannot stop the rest of the row from binding. A missing team shows the fallback logo
        // and no name.
        try {
            Glide.with(context)
                .load(home?.logo)
                .apply(options)
                .into(homeIv)
            holder.setText(R.id.it_tvHomeTeam, home?.name_nomal ?: "")
        } catch (e: java.lang.Exception) {
        }
        val away: TeamBean? = item.away_id?.let { dataCache.getTeam(it) }
        val awayIv = holder.getView<ImageView>(R.id.it_ivAwayTeam)
        try {
            Glide.with(context)
                .load(away?.logo)
                .apply(options)
                .into(awayIv)
            holder.setText(R.id.it_tvAwayTeam, away?.name_nomal ?: "")
        } catch (e: java.lang.Exception) {
        }
        try {

            holder.setText(
                R.id.it_tvDate,
                DateUtil.format(item.match_time, "MM-dd HH:mm")
            )
        } catch (e: ParseException) {
            holder.setText(R.id.it_tvDate, "")
            e.printStackTrace()
        }
        // Match states -1, 2 and 5 show the score, all others show "VS"
        var oddsInfo: String? = ""
        oddsInfo = if (item.match_state == "-1" || item.match_state == "2" || item.match_state == "5") {
            String.format("%s : %s", item.home_score, item.away_score)
        } else {
            "VS"
        }
        holder.setText(R.id.it_tvMatchPeriod, oddsInfo)
        // An empty or null rightPer shows "--", while a value such as "65" shows "65%".
        val match: String = if (TextUtils.isEmpty(item.rightPer)) {
            "--"
        } else {
            item.rightPer + "%"
        }
        holder.setText(R.id.item_tv_predict, match)
        // The lock icon and the value container are toggled opposite each other, so exactly one of
        // them is visible per row.
        if (item.is_vip == 1) {
            holder.setGone(R.id.item_imgv_lock, true)
            holder.setGone(R.id.item_fl_value_replace, false)
        } else {
            holder.setGone(R.id.item_imgv_lock, false)
            holder.setGone(R.id.item_fl_value_replace, true)
        }

        val flValue: ViewGroup = holder.getView<LinearLayout>(R.id.item_fl_value_replace)
        // Clearing first stops recycled rows from stacking prediction views from earlier binds,
        // and non-VIP items or items without a warning end with an empty container.
        flValue.removeAllViews()
        if (item.is_vip == 1 && item.warning != null) {
            flValue.addView(
                WarningPredictionPage(
                    context,
                    JsonUtils.toJson(item)
                )
            )
        }
    }
}
