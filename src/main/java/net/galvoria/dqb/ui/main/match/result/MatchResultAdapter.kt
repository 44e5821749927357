/*
 * Binds each row of a football match results list: league name and colour, kick-off time, state
 * and scores, half-time and corner counts, team names, cards and ranks, and play-type badges.
 * convert does the whole bind and passes work to onShowPlayType and, for rows with is_attach set,
 * to addEventView, which places one icon per event through addEventImage and getImageName along
 * the pb_num bar. Rows are recycled, so convert empties both event containers and clears or
 * reloads both logos on every bind, leaving nothing from the match shown before. An exception
 * thrown during a bind is caught, leaving the row as far as it got.
 */
package net.galvoria.dqb.ui.main.match.result

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import java.text.ParseException
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.all.FootballScheduleEventBean
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import util.SportsConfig
import com.bumptech.glide.request.RequestOptions

class MatchResultAdapter : BaseQuickAdapter<FootballCellInfoBean, BaseViewHolder>(R.layout.item_match_result) {

    override fun convert(helper: BaseViewHolder, item: FootballCellInfoBean) {
        try {
            /** 联赛名称 ， 初始化颜色 */
            val league = DataCache.instance.getLeague(item.league_id!!)
            league?.let {
                helper.setText(R.id.tv_league_name, it.name_cn_short)
                helper.setTextColor(R.id.tv_league_name, ColorUtil.parseColor(league.color))
            }
            /** 让时间在同一个地方显示，隐藏一个时间 */
            try {
                // start_time_1 is preferred, and match_time is used only when it is empty or the
                // literal "0", so either source ends up in the same tv_time view.
                var tempTime = item.start_time_1
                if (TextUtils.isEmpty(tempTime) || "0" == tempTime) {
                    tempTime = item.match_time
                }
                //设置比赛 进行时间
                helper.setText(R.id.tv_time, DateUtil.format(tempTime, ""))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            /** 展示比分 */
            if ("1" == item.match_state || "3" == item.match_state) {
                //进行中的比赛
                helper.setText(R.id.tv_state, item.getMatchLiveTime())
                // Only states "1" and "3" take the color_ff4400 score colour and show the state
                // dot; the else branch hides the dot again so a recycled row does not keep it.
                helper.setTextColorRes(R.id.tv_home_score, R.color.color_ff4400)
                helper.setTextColorRes(R.id.tv_away_score, R.color.color_ff4400)
                helper.setText(R.id.tv_home_score, item.home_score)
                helper.setText(R.id.tv_away_score, item.away_score)
                helper.setVisible(R.id.tv_state_point, true)
            } else {
                //非进行中的比赛
                helper.setVisible(R.id.tv_state_point, false)
                // A null match_state throws here and ends the bind through the outer catch.
                val matchStatus = item.match_state!!
                helper.setText(R.id.tv_state, FootballCellInfoBean.getMatchStatusName(matchStatus))
                // State "-1" gets the darker color_333333 score text and every other non-live
                // state gets color_999999.
                helper.setTextColorRes(R.id.tv_home_score, if ("-1" == item.match_state) R.color.color_333333 else R.color.color_999999)
                helper.setTextColorRes(R.id.tv_away_score, if ("-1" == item.match_state) R.color.color_333333 else R.color.color_999999)
                // Only "-1", "2" and "5" show the numeric scores with tv_vs gone; any other
                // non-live state, for example "0", shows tv_vs and hides both scores.
                if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) {
                    helper.setText(R.id.tv_home_score, item.home_score)
                    helper.setText(R.id.tv_away_score, item.away_score)
                    helper.setGone(R.id.tv_vs, true)
                    helper.setGone(R.id.tv_home_score, false)
                    helper.setGone(R.id.tv_away_score, false)
                } else {
                    helper.setGone(R.id.tv_vs, false)
                    helper.setGone(R.id.tv_home_score, true)
                    helper.setGone(R.id.tv_away_score, true)
                }
            }

            //半场比分
            val halfScore = String.format("半:%s-%s", item.home_score_half, item.away_score_half)
            // Half-time and corner texts keep home-away order, e.g. home_score_half 1 and
            // away_score_half 0 give "半:1-0".
            helper.setText(R.id.tv_half_score, halfScore)
            //角球比分
            val hunaTurns = String.format("角:%s-%s", item.home_corner, item.away_corner)
            helper.setText(R.id.tv_huan_turn, hunaTurns)
            /** 展示主客队信息，球队名称，排名 */
            helper.setGone(R.id.tv_mei_ri, item.plan_total == 0)
            helper.setGone(R.id.ll_event, true)
            /* home */
            val home = DataCache.instance.getTeam(item.home_id!!)
            try {
                // A team missing from the cache makes !! throw; catching it here blanks the name
                // instead of ending the whole bind.
                helper.setText(R.id.tv_home_team, home!!.name_cn)
            } catch (e: Exception) {
                helper.setText(R.id.tv_home_team, "")
            }

            helper.setText(R.id.tv_home_yellow, item.home_yellow)
            // Card counts arrive as strings, and each count view is hidden only when its value is
            // exactly "0".
            helper.setGone(R.id.tv_home_yellow, "0" == item.home_yellow)

            helper.setText(R.id.tv_home_red, item.home_red)
            helper.setGone(R.id.tv_home_red, "0" == item.home_red)

            val homeRank = String.format("[%s]", item.home_rank)
            helper.setText(R.id.tv_home_ranking, homeRank)
            // The rank shows in brackets, e.g. "[3]", and the view is hidden only when home_rank
            // is the empty string.
            helper.setGone(R.id.tv_home_ranking, "" == item.home_rank)

            /* away */
            val away = DataCache.instance.getTeam(item.away_id!!)
            try {
                helper.setText(R.id.tv_away_team, away!!.name_cn)
            } catch (e: Exception) {
                helper.setText(R.id.tv_away_team, "")
            }

            val awayRank = String.format("[%s]", item.away_rank)
            helper.setText(R.id.tv_away_ranking, awayRank)
            helper.setGone(R.id.tv_away_ranking, "" == item.away_rank)

            helper.setText(R.id.tv_away_red, item.away_red)
            helper.setGone(R.id.tv_away_red, "0" == item.away_red)

            helper.setText(R.id.tv_away_yellow, item.away_yellow)
            helper.setGone(R.id.tv_away_yellow, "0" == item.away_yellow)

            //是否添加关注
            helper.setGone(R.id.img_add_attention, item.is_attach == 0)
            // img_concerned takes its checked state from is_attach but is left invisible on every
            // bind, and tv_top is always hidden.
            val concerned = helper.getView<CheckedImageView>(R.id.img_concerned)
            concerned.setChecked(item.is_attach != 0)
            concerned.setVisibility(View.INVISIBLE)
            helper.setGone(R.id.tv_top, true)

            helper.setText(R.id.tv_number, item.issue_num)
            // TextUtils.isEmpty is true for null as well as "", so a missing issue number hides
            // the view.
            helper.setGone(R.id.tv_number, TextUtils.isEmpty(item.issue_num))

            helper.setGone(R.id.ll_sizeplate_info, true)
            //让额外信息在同一个地方显示
            helper.setGone(R.id.tv_two_append_info, TextUtils.isEmpty(item.exterStr))
            helper.setText(R.id.tv_two_append_info, item.exterStr)

            // Sets which one of the three play-type badges is visible.
            onShowPlayType(item, helper)

            // A recycled row drops the event icons of the match bound before it.
            helper.getView<RelativeLayout>(R.id.rl_event_one).removeAllViews()
            helper.getView<RelativeLayout>(R.id.rl_event_two).removeAllViews()
            // Logos and event icons are drawn only for rows with is_attach nonzero.
            if (item.is_attach != 0) {
                // team_icon serves as placeholder, as fallback for a null logo and as error image,
                // so a team missing from the cache still gets an icon.
                val requestOptions = RequestOptions().placeholder(R.drawable.team_icon).fallback(R.drawable.team_icon).error(R.drawable.team_icon)
                val imgHomeLogo = helper.getView<ImageView>(R.id.img_home_logo)
                Glide.with(helper.itemView.context).load(home?.logo).apply(requestOptions).into(imgHomeLogo)

                val imgAwayLogo = helper.getView<ImageView>(R.id.img_away_logo)
                Glide.with(helper.itemView.context).load(away?.logo).apply(requestOptions).into(imgAwayLogo)

                /** 展示比赛事件 */
                addEventView(helper, item)
            } else {
                // Only followed matches show logos; a recycled row drops the ones bound before.
                Glide.with(helper.itemView.context).clear(helper.getView<ImageView>(R.id.img_home_logo))
                Glide.with(helper.itemView.context).clear(helper.getView<ImageView>(R.id.img_away_logo))
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Adds each event's icon to rl_event_one when if_home is 1 and to rl_event_two otherwise, then
     * sets pb_num from the last event in the list. The progress is happen_time * 100 / 90 in
     * integer division, capped at 100: a last event at 45 gives 50, one at 95 gives 105, which is
     * capped to 100. footballScheduleEvent must be non-null or !! throws into convert's catch, and
     * an empty list leaves the bar as it was.
     */
    private fun addEventView(helper: BaseViewHolder, data: FootballCellInfoBean) {

        val list = data.footballScheduleEvent
        val pbNum = helper.getView<ProgressBar>(R.id.pb_num)
        if (list!!.size > 0) {

            var i = 0
            var count = list.size
            while (i < count) {
                val item = list[i]
                val type: Int
                type = if (item.if_home == 1) {
                    R.id.rl_event_one
                } else {
                    R.id.rl_event_two
                }
                addEventImage(pbNum, helper.getView<RelativeLayout>(type), type, item)
                i++
            }
            val index = list.size - 1
            var all = 90
            val happenTime = list[index].happen_time
            val time = happenTime * 100 / all
            pbNum.progress = if (time > 100) 100 else time
        }
    }

    /**
     * Maps an event kind to its icon; any kind not listed returns 0, which setImageResource treats
     * as no image, so an empty ImageView is still added.
     */
    private fun getImageName(kind: Int): Int {
        return when (kind) {
            1 -> R.drawable.ic_event_goal
            2 -> R.drawable.ic_event_yellow
            3 -> R.drawable.ic_event_two
            7 -> R.drawable.ic_event_red
            8 -> R.drawable.ic_event_out
            9 -> R.drawable.ic_event_in
            13 -> R.drawable.ic_event_primiss
            11 -> R.drawable.ic_event_in_out
            20 -> R.drawable.ic_event_two_yellow
            else -> 0
        }
    }

    /**
     * Positions the icon by marginStart at the fraction of the container's current width that
     * happen_time is of the bar's max, e.g. max 100, happen_time 30 and width 600 px give a 180 px
     * margin.
     */
    private fun addEventImage(pbNum: ProgressBar, parent: RelativeLayout, id: Int, event: FootballScheduleEventBean) {

        val max = pbNum.getMax()
        val kind = event.kind
        val happenTime = event.happen_time
        var singleLength = 1.0f * happenTime
        singleLength /= max

        val parentWidth = parent.getWidth()
        var location = parentWidth * singleLength
        val locationX = location.toInt()

        val img = ImageView(parent.context)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = locationX
        img.layoutParams = params
        val imageName = getImageName(kind)
        img.setImageResource(imageName)
        parent.addView(img)
    }

    /**
     * 显示玩法
     */
    private fun onShowPlayType(bean: FootballCellInfoBean, helper: BaseViewHolder) {
        // Exactly one badge ends up visible: tv_buy_match when is_sp is 1 and
        // SportsConfig.isRestricted is false for the adapter's context, else tv_ban_ban when is_dh
        // is 1, else tv_gaodi. setVisible switches between visible and invisible, so the hidden
        // badges keep their space.
        var isHomeExpended = false
        var isExpended = false
        var hasSp = false
        if (bean.is_sp == 1 && !SportsConfig.isRestricted(context)) {
            hasSp = true
        } else if (bean.is_dh == 1) {
            isHomeExpended = false
            isExpended = true
        } else {
            isHomeExpended = true
        }

        helper.setVisible(R.id.tv_gaodi, isHomeExpended)
        helper.setVisible(R.id.tv_ban_ban, isExpended)
        helper.setVisible(R.id.tv_buy_match, hasSp)

    }
}
