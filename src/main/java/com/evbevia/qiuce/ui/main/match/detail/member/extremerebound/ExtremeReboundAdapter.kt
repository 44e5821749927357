/*
 * Fills each row of the rebound list from one ReboundListBean: the team name, the rebound count
 * and tip, three percentage rows (same match, same team, trend), a coloured prediction line, and a
 * background that alternates by row position. The three percentages are handled the same way. The
 * text gets a "%" suffix unless it is "-", and getPercentColor picks the colour from the raw
 * string. The prediction labels are wrapped in HTML font tags, coloured by getResultColor and
 * rendered with Html.fromHtml.
 */
package com.evbevia.qiuce.ui.main.match.detail.member.extremerebound

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import gc.ReboundListBean
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil

class ExtremeReboundAdapter : BaseQuickAdapter<ReboundListBean, BaseViewHolder>(R.layout.item_detail_extreme_rebound) {
    override fun convert(holder: BaseViewHolder, stat: ReboundListBean) {
        // A non-empty teamStr is used as the team name; otherwise the name is looked up by teamId
        // in DataCache, and a thrown exception leaves the name blank.
        if (TextUtils.isEmpty(stat.teamStr)) {
            val teamBean: TeamBean? = DataCache.instance.getTeam(stat.teamId)
            try {
                holder.setText(R.id.tv_team_name, teamBean?.name_cn)
            } catch (e: Exception) {
                holder.setText(R.id.tv_team_name, "")
            }
        } else {
            holder.setText(R.id.tv_team_name, stat.teamStr)
        }
        //反弹次数与提示
        holder.setText(R.id.item_extreme_rebound_team_number, stat.rebound.reboundNum.toString() + "次")
        holder.setText(R.id.item_extreme_rebound_team_tips, stat.rebound.reboundTips)
        if (!TextUtils.isEmpty(stat.rebound.color)) {
            holder.setBackgroundColor(R.id.item_extreme_rebound_team_tips, ColorUtil.parseColor(stat.rebound.color))
        }

        //同赛事
        var percent: String = stat.sameMatch.reboundPer
        // "-" marks a missing value and is shown unchanged, while "75" becomes "75%"; the colour
        // below is still computed from the unsuffixed reboundPer.
        percent = if ("-" == percent) percent else "$percent%"
        holder.setText(R.id.item_rebound_same_match_percent, percent).setTextColor(R.id.item_rebound_same_match_percent, getPercentColor(stat.sameMatch.reboundPer))
        holder.setText(R.id.item_rebound_same_match_text, stat.sameMatch.recordTips)

        //同球队
        var sameTeamPer: String = stat.sameTeam.reboundPer
        sameTeamPer = if ("-" == sameTeamPer) sameTeamPer else "$sameTeamPer%"
        holder.setText(R.id.item_rebound_same_team_percent, sameTeamPer).setTextColor(R.id.item_rebound_same_team_percent, getPercentColor(stat.sameTeam.reboundPer))
        holder.setText(R.id.item_rebound_same_team_text, stat.sameTeam.recordTips)

        //走势分析
        var trendPer: String = stat.trend.reboundPer
        trendPer = if ("-" == trendPer) trendPer else "$trendPer%"
        holder.setText(R.id.item_extreme_rebound_trend_number, trendPer).setTextColor(R.id.item_extreme_rebound_trend_number, getPercentColor(stat.trend.reboundPer))

        val trend = stat.trend.predict
        var result = ""
        if (trend != null) {
            val resultStringBuilder = StringBuffer()
            val currentResultStr: String = trend.first
            // The first label always gets a coloured span, and the second is added after a
            // non-breaking space only if it is non-empty; for example "胜" then "平" gives a red
            // span and a blue span.
            resultStringBuilder.append(String.format("<font color=\"%s\">%s</font>", getResultColor(currentResultStr), currentResultStr))
            val nextResultStr: String? = trend.second
            if (!TextUtils.isEmpty(nextResultStr)) {
                resultStringBuilder.append("&nbsp;")
                resultStringBuilder.append(String.format("<font color=\"%s\">%s</font>", getResultColor(nextResultStr!!), nextResultStr))
            }
            result = resultStringBuilder.toString()
        }
        // With no predict data, result stays "" and the view shows empty text.
        holder.setText(R.id.item_extreme_rebound_trend_text, Html.fromHtml(result))

        //隔行背景
        val layoutPosition = holder.layoutPosition
        // Even layout positions get item_detail_background and odd positions get white, so
        // adjacent rows alternate.
        if (layoutPosition % 2 == 0) {
            holder.setBackgroundResource(R.id.item_detail_extreme_rebound_layout, R.color.item_detail_background)
        } else {
            holder.setBackgroundResource(R.id.item_detail_extreme_rebound_layout, R.color.white)
        }
    }

    /**
     * Empty or non-numeric input (for example "-", which throws NumberFormatException) gives
     * #333333. A value of 80 or more gives #F34B4A, 70 up to below 80 gives #FDAC3F, and anything
     * lower stays #333333; for example "75" gives #FDAC3F.
     */
    private fun getPercentColor(percent: String): Int {
        val colorBlack = Color.parseColor("#333333")
        if (TextUtils.isEmpty(percent)) {
            return colorBlack
        }
        var percentDouble: Double
        try {
            percentDouble = percent.toDouble()
        } catch (e: NumberFormatException) {
            return colorBlack
        }
        var color = colorBlack
        if (percentDouble >= 80.0) {
            color = Color.parseColor("#F34B4A")
        } else if (percentDouble >= 70.0) {
            color = Color.parseColor("#FDAC3F")
        }
        return color
    }

    /**
     * 赛果颜色
     */
    private fun getResultColor(result: String): String {
        // Any label other than the three matched below keeps #000000.
        var str = "#000000"
        when (result) {
            "负" -> str = "#6FC382"
            "平" -> str = "#007AFF"
            "胜" -> str = "#E65353"
        }
        return str
    }
}
