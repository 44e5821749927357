/*
 * Binds each TradeHitItem into the same row layout used for same-hit results, filling league,
 * team, time, score, VIP, percentage and tag views from the item and DataCache. For VIP items,
 * layout_member_content is rebuilt from the item's trade data. Either the win result or, when win
 * is absent, the letWin result is chosen. Its dev and analyze parts are each serialized to JSON
 * and handed to a TrendBetErrorPage and a TransHotAnalyseData page.
 */
package net.galvoria.dqb.ui.main.hitrate.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransHotAnalyseData
import net.galvoria.dqb.ui.main.match.detail.member.trade.TrendBetErrorPage
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import rb.TradeHitItem
import json.JsonUtils

class UserHitTrandeAdapter :
    BaseQuickAdapter<TradeHitItem, BaseViewHolder>(R.layout.item_hit_result_list_lottey_same) {
    override fun convert(holder: BaseViewHolder, item: TradeHitItem) {
        //设置联赛信息
        var league: LeagueBean? = null
        // League name and color are set only when league_id is present and DataCache returns a
        // league.
        if (item.league_id != null) {
            league = DataCache.instance.getLeague(item.league_id)
        }
        if (league != null) {
            holder.setText(R.id.tv_league_name, league.name_nomal)
            holder.setTextColor(R.id.tv_league_name, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.tv_league_name, "")
        }
        //期号
        holder.setText(R.id.tv_issue_num, item.issue_num)
        //球队图标
        val options = RequestOptions().placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon).error(R.drawable.team_icon)
        //主队信息
        var homeTeam: TeamBean? = null
        if (item.home_id != null) {
            homeTeam = DataCache.instance.getTeam(item.home_id)
        }
        val home_logo = holder.getView<ImageView>(R.id.img_home_avatar)
        // The Glide load and the name share one try block, so a thrown exception skips both. The
        // away team below is handled the same way.
        if (null != homeTeam) {
            try {
                Glide.with(context).load(homeTeam.logo).apply(options).into(home_logo)
                holder.setText(R.id.tv_home_name, homeTeam.name_nomal)
            } catch (e: Exception) {
            }
        }
        //客队信息
        var awayTeam: TeamBean? = null
        if (item.away_id != null) {
            awayTeam = DataCache.instance.getTeam(item.away_id)
        }
        val away_logo = holder.getView<ImageView>(R.id.img_away_avatar)
        if (null != awayTeam) {
            try {
                Glide.with(context).load(awayTeam.logo).apply(options).into(away_logo)
                holder.setText(R.id.tv_away_name, awayTeam.name_nomal)
            } catch (e: Exception) {
            }
        }
        // A ParseException from DateUtil.format is only printed, and the kickoff text is not
        // updated.
        try {
            holder.setText(R.id.tv_kickoff_time, DateUtil.format(item.match_time, "MM-dd HH:mm"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        //半场比分
        holder.setText(
            R.id.tv_half_score,
            String.format("(%s : %s)", item.home_score_half, item.away_score_half)
        )
        //比分
        holder.setText(
            R.id.tv_full_score,
            if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) String.format(
                "%s : %s",
                item.home_score,
                item.away_score
            ) else "VS"
        )
        // States "-1", "2" and "5" show the full score in colorRed. Anything else shows "VS" in
        // colorBlack. Keep this test in step with the text test above.
        holder.setTextColorRes(
            R.id.tv_full_score, if ("-1" == item.match_state
                || "2" == item.match_state
                || "5" == item.match_state
            ) R.color.colorRed else R.color.colorBlack
        )
        // Because setGone hides on true, is_vip 1 shows tv_vip_2 and any other value shows
        // tv_vip_1.
        holder.setGone(R.id.tv_vip_1, item.is_vip == 1)
        holder.setGone(R.id.tv_vip_2, item.is_vip != 1)
        // A non-empty rightPer gets a percent sign, so "85" shows as "85%". An empty or null value
        // shows "--" in both percentage views.
        val per: String = if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer+"%"
        holder.setText(R.id.tv_right_per, per)
        holder.setText(R.id.tv_hit_per, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer+"%")
        holder.setGone(R.id.layout_tag_left, (null == item.tag?.left))
        holder.setGone(R.id.layout_tag_right, (null == item.tag?.right))
        holder.setGone(R.id.layout_tag_left, true)
        holder.setGone(R.id.layout_tag_right, true)
        item.tag?.left?.let {
            holder.setText(R.id.tv_tag_left_name, it.key)
            holder.setText(R.id.tv_tag_left_key, it.value)
        }
        item.tag?.right?.let {
            holder.setText(R.id.tv_tag_right_name, it.key)
            holder.setText(R.id.tv_tag_right_key, it.value)
        }
        try {
            // For state "-1", isRight chooses the right or wrong icon. Otherwise the state is
            // parsed as an integer and mapped by switchSuccess. A result of 0 or a
            // NumberFormatException hides the icon.
            val icon: Int = if ("-1" == item.match_state) {
                if (item.isRight == 1) R.drawable.ic_hit_rate_right else R.drawable.ic_hit_rate_wrong
            } else {
                switchSuccess(item.match_state.toInt())
            }
            holder.setImageResource(R.id.img_right_icon, icon)
            holder.setGone(R.id.img_right_icon, 0 == icon)
        } catch (e: NumberFormatException) {
            holder.setGone(R.id.img_right_icon, true)
        }
        holder.setGone(R.id.img_right_icon, true)
        val layout_member_content = holder.getView<LinearLayout>(R.id.layout_member_content)
        // Clearing first means each bind builds fresh pages. A recycled holder then never shows
        // pages from an earlier item, including for non-VIP rows.
        layout_member_content.removeAllViews()
        if (item.is_vip == 1) {
            val trade = item.trade
            if (null != trade) {
                // Fall back to the handicap result when there is no plain win result
                val win = if (null == trade.win) {
                    val letWin = trade.letWin
                    letWin?.analyze?.bLetWin = true
                    letWin
                } else {
                    trade.win
                }
                if (null != win) {
                    val dev = win.dev
                    if (null != dev) {
                        // The dev page is added before the analyze page, so it appears first in
                        // the container. Either page is skipped when its part is null.
                        val page = TrendBetErrorPage(
                            context,
                            JsonUtils.toJson(dev)
                        )
                        layout_member_content.addView(page)
                    }
                    val analyze = win.analyze
                    if (null != analyze) {
                        val page = TransHotAnalyseData(
                            context,
                            JsonUtils.toJson(analyze)
                        )
                        layout_member_content.addView(page)
                    }
                }
            }
        }
    }

    /**
     * Maps -10 through -14 to result_state_error_0 through _4. Any other value gives 0, meaning no
     * icon.
     */
    private fun switchSuccess(int: Int): Int {
        return when (int) {
            -10 -> R.drawable.result_state_error_0
            -11 -> R.drawable.result_state_error_1
            -12 -> R.drawable.result_state_error_2
            -13 -> R.drawable.result_state_error_3
            -14 -> R.drawable.result_state_error_4
            else -> 0
        }
    }
}
