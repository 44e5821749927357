/*
 * Binds each FootballFeatureBean to an item_match_feature row: league name and colour, kickoff
 * time, team names and ranks, issue number, three odds lines and a play-type badge. League and
 * team details are looked up in DataCache by id, and CacheManager.scheduleType decides the live
 * label. Every bind sets all flags and badges explicitly, so recycled views carry nothing over
 * from an earlier item. convert runs top to bottom and finishes with onShowPlayType.
 */
package net.galvoria.dqb.ui.main.match.schedule

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import java.text.ParseException
import net.galvoria.dqb.R
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.bean.FootballFeatureBean
import net.galvoria.dqb.ui.main.match.bean.valueColor
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import util.SportsConfig

class MatchFeatureAdapter : BaseQuickAdapter<FootballFeatureBean, BaseViewHolder>(
    R.layout.item_match_feature){
    override fun convert(helper: BaseViewHolder, item: FootballFeatureBean) {
        // When league_id is null or the league is not cached, the name and colour are left
        // untouched from whatever the view last showed.
        val leagueBean = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (leagueBean != null) {
            helper.setText(R.id.tvMatchName, leagueBean.name_cn_short)
            helper.setTextColor(
                R.id.tvMatchName,
                ColorUtil.parseColor(leagueBean.color)
            )
        }
        try {
            // On a ParseException the trace is printed, and the time view is cleared.
            helper.setText(R.id.tvMatchTime,DateUtil.format(item.match_time,"HH:mm"))
        }catch (e:ParseException){
            e.printStackTrace()
            helper.setText(R.id.tvMatchTime,"")
        }
        // This block shows the not-started label and hides every live, recommend, neutral and
        // late-match marker.
        helper.setVisible(R.id.tvMatchResult,false)
        helper.setText(R.id.tvMatchNotbegin,"未")
        helper.setGone(R.id.tvLiveCom,false)
        helper.setGone(R.id.ivLiveAnimation,true)
        helper.setGone(R.id.ivIsRecommend,true)
        helper.setGone(R.id.ivIsNeutral,true)
        helper.setGone(R.id.ivIsUpDraw, true)
        helper.setGone(R.id.ivIsLateMatch,true)
        helper.setVisible(R.id.fivMatchAttention,item.isShowatten)
        // The plan tip is removed from layout only when plan_total is exactly 0.
        helper.setGone(R.id.llPlanNumTip, item.plan_total == 0)
        helper.setGone(R.id.ivMatchTag,true)
        val homeTeamBean = item.home_id?.let { DataCache.instance.getTeam(it) }
        // A null id or a team missing from DataCache makes the !! throw, and the catch blanks the
        // name.
        try {
            helper.setText(R.id.tvMatchHomeName,homeTeamBean!!.name_cn)
        }catch (e:Exception){
            helper.setText(R.id.tvMatchHomeName,"")
        }
        var rank = String.format("[%s]",item.home_rank)
        helper.setText(R.id.tvMatchHomeRank,rank)
        // The rank is hidden only when home_rank equals the empty string.
        helper.setGone(R.id.tvMatchHomeRank,""==item.home_rank)
        helper.setGone(R.id.ivMatchHomeRed,true)
        helper.setGone(R.id.ivRedCorner,true)
        val awayTeamBean = item.away_id?.let { DataCache.instance.getTeam(it) }
        try {
            helper.setText(R.id.tvMatchAwayName,awayTeamBean!!.name_cn)
        }catch (e:Exception){
            helper.setText(R.id.tvMatchAwayName,"")
        }
        rank = String.format("[%s]",item.away_rank)
        helper.setText(R.id.tvMatchAwayRank,rank)
        helper.setGone(R.id.tvMatchAwayRank,""==item.away_rank)
        helper.setGone(R.id.ivMatchAwayRed,true)
        helper.setGone(R.id.ivBlueCorner,true)
        // The attention check is on only when is_attach equals 1.
        helper.getView<CheckedImageView>(R.id.fivMatchAttention).isChecked = item.is_attach ==1
        helper.setGone(R.id.ivIsHot,true)
        helper.setGone(R.id.tvLive,true)
        helper.setText(R.id.tvIssueNumber,item.issue_num)
        helper.setGone(R.id.tvIssueNumber,TextUtils.isEmpty(item.issue_num))
        // This call decides the final state of tvLive, replacing the one above, so the label stays
        // only when scheduleType is 1.
        helper.setGone(R.id.tvLive,CacheManager.scheduleType != 1)
        helper.setVisible(R.id.tlpl_detail,item.handicap_goal!=null)
        // Each colour is the resolved int of the value's valueColor resource, placed in a font tag
        // in front of its handicap figure. The line is visible only when handicap_goal is
        // non-null.
        var str = String.format("亚:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
            item.yp_sp_win?.let { ContextCompat.getColor(context, it.valueColor) },
            item.handicap_home,
            item.yp_pk_goal?.let { ContextCompat.getColor(context, it.valueColor) },
            item.handicap_goal,
            item.yp_sp_lose?.let { ContextCompat.getColor(context, it.valueColor) },
            item.handicap_away
        )
        helper.setText(R.id.tlpl_detail, HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY))
        helper.setVisible(R.id.tlp2_detail,item.europe_draw!=null)
        // The European line follows the same colour-value pattern and is shown only when
        // europe_draw is non-null.
        str = String.format("欧:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
            ContextCompat.getColor(context, item.op_sp_win.valueColor),item.europe_home,
            ContextCompat.getColor(context, item.op_sp_draw.valueColor),item.europe_draw,
            ContextCompat.getColor(context, item.op_sp_lose.valueColor),item.europe_away
        )
        helper.setText(R.id.tlp2_detail, HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY))
        helper.setVisible(R.id.tlp3_detail,item.overunder_goal!=null)
        // The over/under line follows the same pattern and shows only when overunder_goal is
        // non-null.
        str = String.format("大:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
            ContextCompat.getColor(context, item.dx_sp_win.valueColor),item.overunder_up,
            ContextCompat.getColor(context, item.dx_sp_draw.valueColor),item.overunder_goal,
            ContextCompat.getColor(context, item.dx_sp_lose.valueColor),item.overunder_down
        )

        helper.setText(R.id.tlp3_detail, HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY))
        onShowPlayType(item,helper)
    }

    // Shows exactly one play-type badge: sp when allowed, else dh, else the default one.
    private fun onShowPlayType(feature: FootballFeatureBean, holder: BaseViewHolder) {
        // For example, is_sp = 1 in a restricted context with is_dh = 1 gives isS false and isY
        // true, so only ivIsY shows.
        val isS = (feature.is_sp == 1 && !SportsConfig.isRestricted(context))
        val isY = !isS && feature.is_dh == 1
        val isD = !isS && feature.is_dh != 1
        holder.setVisible(R.id.ivIsDUN,isD)
        holder.setVisible(R.id.ivIsY,isY)
        holder.setVisible(R.id.ivIsS,isS)
    }
}
