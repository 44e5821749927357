/*
 * Binds one match row per MatchItem for a trade list. League and team names, colours and logos are
 * looked up by id in the DataCache; when the id or the cached entry is missing, the name is emptied
 * and the logo falls back to the team icon. The row also shows the time, the score or "VS", and a
 * hit rate. For VIP items it fills a container with analysis views built from the item's trade
 * data. Because holders are recycled, that container is emptied before each bind.
 */
package net.galvoria.dqb.ui.main.warning

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.ColorUtil
import util.DateUtil
import java.text.ParseException
import json.JsonUtils
import app.match3.MatchListResponse
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransHotAnalyseData
import net.galvoria.dqb.ui.main.match.detail.member.trade.TrendBetErrorPage
import net.galvoria.dqb.utils.DataCache

class TradeAdapter :
    BaseQuickAdapter<MatchListResponse.MatchItem, BaseViewHolder>(R.layout.item_trade) {
    public override fun convert(
        holder: BaseViewHolder,
        item: MatchListResponse.MatchItem
    ) {
        // The league text and colour are set only when league_id is present and the cache holds
        // that league; otherwise the text is cleared.
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (league != null) {
            holder.setText(R.id.tvLeague, league.name_nomal)
            holder.setTextColor(R.id.tvLeague, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.tvLeague, "")
        }
        holder.setText(R.id.tvIssue, item.issue_num)

        // team_icon is used while loading, when the logo model is null and when the load fails, so
        // a row never shows an empty logo slot.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val homeTeam = item.home_id?.let { DataCache.instance.getTeam(it) }
        val homeLogo = holder.getView<ImageView>(R.id.ivHomeLogo)
        // Any exception from loading or binding the home team is swallowed, so the row still binds
        // its remaining fields.
        try {
            Glide.with(context)
                .load(homeTeam?.logo)
                .apply(requestOptions)
                .into(homeLogo)
            holder.setText(R.id.tvHome, homeTeam?.name_nomal ?: "")
        } catch (ignored: Exception) {
        }
        val awayTeam = item.away_id?.let { DataCache.instance.getTeam(it) }
        val awayLogo = holder.getView<ImageView>(R.id.ivAwayLogo)
        try {
            Glide.with(context)
                .load(awayTeam?.logo)
                .apply(requestOptions)
                .into(awayLogo)
            holder.setText(R.id.tvAway, awayTeam?.name_nomal ?: "")
        } catch (ignored: Exception) {
        }
        // If DateUtil.format throws a ParseException, the trace is printed and tvTime is emptied.
        try {
            holder.setText(
                R.id.tvTime,
                DateUtil.format(item.match_time, "MM-dd HH:mm")
            )
        } catch (e: ParseException) {
            holder.setText(R.id.tvTime, "")
            e.printStackTrace()
        }

        // The score is shown only when match_state is "-1", "2" or "5"; for example, home 2 and
        // away 1 give "2 : 1". Any other state, including null, shows "VS".
        holder.setText(
            R.id.tvScore,
            if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state)
                "%s : %s".format(item.home_score, item.away_score) else "VS"
        )
        // A null or empty rightPer shows "--"; otherwise "65" becomes "65%".
        holder.setText(R.id.tvRate, if (item.getRightPer().isNullOrEmpty()) "--" else "${item.getRightPer()}%")

        // Exactly one of the two layouts is visible: layContentLock when is_vip is 1, and
        // layContent for any other value, including null.
        holder.setGone(R.id.layContent, item.is_vip == 1)
        holder.setGone(R.id.layContentLock, item.is_vip != 1)

        val boxLayout = holder.getView<LinearLayout>(R.id.layContentLock)
        // Recycled holders still hold the views added for an earlier item, so they are removed
        // before new ones are added.
        boxLayout.removeAllViews()
        if (item.is_vip == 1) {
            val tradeWin = item.trade
            if (tradeWin != null) {
                var win = tradeWin.win
                if (win == null) {
                    // Without win data, letWin is shown and its analysis is flagged as such
                    val anal = tradeWin.letWin
                    anal?.analyze?.bLetWin = true
                    win = anal
                }
                // When win and letWin are both null, nothing is added, and the visible container
                // stays empty.
                win?.let {
                    val dev = it.dev
                    if (dev != null) {
                        // The dev and analyze objects are serialized to JSON strings and handed to
                        // their views, and each view is added only when its data is present.
                        boxLayout.addView(TrendBetErrorPage(context, JsonUtils.toJson(dev)))
                    }
                    val analyze = it.analyze
                    if (analyze != null) {
                        boxLayout.addView(TransHotAnalyseData(context, JsonUtils.toJson(analyze)))
                    }
                }
            }
        }
    }
}
