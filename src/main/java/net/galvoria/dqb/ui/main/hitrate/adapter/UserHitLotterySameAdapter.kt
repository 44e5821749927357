/*
 * Binds each LotterySameAllBean.ListBean into a row. League and team details are not on the item;
 * they are looked up by id in DataCache. Team logos load through Glide, with team_icon as the
 * placeholder, fallback and error image. The match state string decides between a red score and
 * "VS", and picks the result icon. VIP items with jcsame data get a LotteryCompetPage placed in
 * layout_member_content.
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
import net.galvoria.dqb.ui.main.match.detail.member.lotterycompet.LotteryCompetPage
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import bean.LotterySameAllBean

class UserHitLotterySameAdapter :
    BaseQuickAdapter<LotterySameAllBean.ListBean, BaseViewHolder>(R.layout.item_hit_result_list_lottey_same) {
    override fun convert(holder: BaseViewHolder, item: LotterySameAllBean.ListBean) {
        //设置联赛信息
        var league: LeagueBean? = null
        // When league_id is null or DataCache has no such league, the name text is cleared.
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
        // The logo load and the name share one try block, so if the Glide call throws, the home
        // name is not set either. The exception is discarded. The away team below follows the same
        // pattern.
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
        // Renders match_time with the "MM-dd HH:mm" pattern. A ParseException is only printed, and
        // the kickoff text is left unchanged.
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
        // Text and color use the same test, so change both together. States "-1", "2" and "5" show
        // "home : away" in colorRed. Any other state shows "VS" in colorBlack.
        holder.setTextColorRes(
            R.id.tv_full_score, if ("-1" == item.match_state
                || "2" == item.match_state
                || "5" == item.match_state
            ) R.color.colorRed else R.color.colorBlack
        )
        // setGone hides a view when its flag is true. So is_vip 1 shows tv_vip_2, and every other
        // value shows tv_vip_1.
        holder.setGone(R.id.tv_vip_1, item.is_vip == 1)
        holder.setGone(R.id.tv_vip_2, item.is_vip != 1)
        // An empty or null rightPer becomes "--". Otherwise the raw string is shown with no
        // suffix, in both tv_right_per and tv_hit_per.
        val per: String = if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer
        holder.setText(R.id.tv_right_per, per)
        holder.setText(R.id.tv_hit_per, if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer)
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
            // State "-1" picks the right or wrong icon from isRight. Other states are parsed as
            // integers: "-12" gives result_state_error_2, and "2" gives 0, which hides the icon. A
            // non-numeric state throws NumberFormatException and hides it too.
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
        if (item.is_vip != 1 || null == item.jcsame) {
            layout_member_content.removeAllViews()
        }
        if (item.is_vip == 1) {
            try {
                // The cast expects the container's first child to be a LotteryCompetPage. Any
                // exception here, including a failed cast, is discarded and the row is left as it
                // was.
                if (null != item.jcsame) {
                    // Reuse the existing page if one was already added to this holder
                    if (layout_member_content.childCount > 0) {
                        (layout_member_content.getChildAt(0) as LotteryCompetPage).setObjectParame(item.id)
                    } else {
                        layout_member_content.addView(LotteryCompetPage(context, item.id))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Maps -10 through -14, in order, to result_state_error_0 through _4. Every other code returns
     * 0, which the caller treats as no icon.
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
