/*
 * Binds one hit-rate match detail into a tips list row. League and team data come from DataCache
 * lookups by id, and the other fields are formatted straight from the item. BaseQuickAdapter calls
 * convert for each row it shows, handing over a reused holder, so every view is written again on
 * each bind. For VIP rows that carry sameOddsInfo, a SumSamePage built from that data is placed
 * inside lin_product.
 */
package cn.belrotec.score.module.mine.model.member.hitrate.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import bean.SameOddsAllBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SumSamePage
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil

class UserHitSameOddsAdapter : BaseQuickAdapter<SameOddsAllBean.ListBean, BaseViewHolder>(
    R.layout.tips_list_items_data
) {
    override fun convert(holder: BaseViewHolder, item: SameOddsAllBean.ListBean) {
        //赛事
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }
        if (league != null) {
            holder.setText(R.id.lague_tv_name, league.name_nomal)
            holder.setTextColor(R.id.lague_tv_name, ColorUtil.parseColor(league.color))
        } else {
            holder.setText(R.id.lague_tv_name, "")
        }
        //场次
        holder.setText(R.id.article_md_tv_spf_changci, item.issue_num)
        // One options object serves both team logos, with team_icon as the fallback image when a
        // load fails.
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        //主队
        val hostTeam = item.home_id?.let { DataCache.instance.getTeam(it) }
        val homeImageView = holder.getView<ImageView>(R.id.team_iv_host_head)
        if (hostTeam != null) {
            // Any exception from the logo load or the name text is swallowed, so one bad team
            // entry does not stop the rest of the row from binding.
            try {
                Glide.with(context).load(hostTeam.logo).apply(options).into(homeImageView)
                holder.setText(R.id.team_tv_host_team, hostTeam.name_nomal)
            } catch (e: Exception) {
            }
        }
        //客队
        val guestTeam = item.away_id?.let { DataCache.instance.getTeam(it) }
        val guestImageView = holder.getView<ImageView>(R.id.team_iv_guest_head)
        if (guestTeam != null) {
            try {
                Glide.with(context).load(guestTeam.logo).apply(options).into(guestImageView)
                holder.setText(R.id.team_tv_guest_team, guestTeam.name_nomal)
            } catch (e: Exception) {
            }
        }
        //比赛时间
        try {
            // formatDate can throw ParseException; it is printed and the time view is not updated.
            holder.setText(
                R.id.new_article_md_tv_spf_sub_results,
                DateUtil.format(item.match_time, "MM-dd HH:mm")
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        //半场比分
        val half = String.format("(%s : %s)", item.home_score_half, item.away_score_half)
        holder.setText(R.id.article_md_tv_spf_result_half, half)
        // Only match states "-1", "2" and "5" show the full score, e.g. "2 : 1"; every other
        // state, null included, shows "VS".
        holder.setText(
            R.id.article_md_tv_spf_result_full,
            if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state
            ) String.format("%s : %s", item.home_score, item.away_score) else "VS"
        )
        // Uses the same state test as the text above, so the score gets article_result and "VS"
        // gets article_vs.
        holder.setTextColorRes(
            R.id.article_md_tv_spf_result_full,
            if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state
            ) R.color.article_result else R.color.article_vs
        )
        // setGone hides the view when its flag is true, so is_vip 1 hides the VIP remark and 0
        // hides the common one.
        holder.setGone(R.id.article_md_item_remark_vip, item.is_vip == 1)
        holder.setGone(R.id.article_md_item_remark_common, item.is_vip == 0)
        // rightPer "65" becomes "65%", and null or empty gives "--"; tv_shenglv below gets the
        // same text.
        holder.setText(
            R.id.tv_hit_rate,
            if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%"
        )

        //命中率
        holder.setText(
            R.id.tv_shenglv,
            if (TextUtils.isEmpty(item.rightPer)) "--" else item.rightPer + "%"
        )



        holder.setGone(R.id.lin_tag_left, item.tag?.left == null)
        holder.setGone(R.id.lin_tag_right, item.tag?.right == null)
        holder.setGone(R.id.lin_tag_left, true)
        holder.setGone(R.id.lin_tag_right, true)
        // Each tag side is filled only when that side is non-null; a missing side leaves its key
        // and value texts unchanged.
        if (item.tag != null) {
            item.tag?.left?.let {
                holder.setText(R.id.tv_tag_left_key, it.key)
                holder.setText(R.id.tv_tag_left_value, it.value)
            }
            item.tag?.right?.let {
                holder.setText(R.id.tv_tag_right_key, it.key)
                holder.setText(R.id.tv_tag_right_value, it.value)
            }
        }

        holder.setGone(R.id.shenglv, item.is_vip == 0)

        holder.setGone(R.id.shenglv, true)

        var res = 0
        try {
            if ("-1" == item.match_state) {
                if (item.isRight == 1) {
                    res = R.drawable.qiu_result_draw
                } else {
                    res = R.drawable.qiu_result_lose
                }
            } else {
                // A non-numeric state makes toInt throw NumberFormatException, which the catch
                // below handles by hiding the icon.
                when (item.match_state.toInt()) {
                    -14 -> res = 2131165581
                    -13 -> res = 2131165586
                    -12 -> res = 2131165585
                    -11 -> res = 2131165583
                    -10 -> res = 2131165582
                }
            }
            holder.setImageResource(R.id.sp_qiu_result, res)
            holder.setGone(R.id.sp_qiu_result, res == 0)
        } catch (e: NumberFormatException) {
            holder.setGone(R.id.sp_qiu_result, true)
        }

        holder.setGone(R.id.sp_qiu_result, true)
        val lin_product = holder.getView<LinearLayout>(R.id.lin_product)
        // The holder is reused across rows, so views added for an earlier item must be cleared or
        // they would pile up here.
        lin_product.removeAllViews()
        // Only VIP rows with non-null sameOddsInfo get a SumSamePage, built from JsonUtils.toJson
        // of that data.
        if (item.is_vip == 1 && item.sameOddsInfo != null) {
            lin_product.addView(
                SumSamePage(
                    context, JsonUtils.toJson(
                        item.sameOddsInfo
                    )
                )
            )
        }
    }
}
