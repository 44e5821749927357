/*
 * Binds one hit-rate row for each FeatureAllBean.ListBean, reusing the
 * rv_item_user_hit_be_fa layout. The header part works the same way: the league and teams are
 * resolved by id through DataCache, logos load through Glide, and the score text and colour come
 * from match_state. The hit rate is shown with a percent sign. For VIP items with a feature
 * payload, ralley_lay holds a single RecordAapectPage.
 */
package cn.belrotec.score.module.mine.model.member.hitrate.adapter

import net.galvoria.dqb.R
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import cn.belrotec.score.module.main.model.datail.member.recordaspect.RecordAapectPage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import bean.FeatureAllBean
import json.JsonUtils

class UserHitFeatureAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.rv_item_user_hit_be_fa) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items of any other type fail this cast with ClassCastException.
        val arg = item as FeatureAllBean.ListBean
        // The league lookup is skipped for a null league_id, and a null result empties the league
        // label.
        val league = if (arg.league_id != null) DataCache.instance.getLeague(arg.league_id!!) else null
        league?.let {
            holder.setText(R.id.league_name_tv, it!!.name_nomal)
            holder.setTextColor(R.id.league_name_tv, ColorUtil.parseColor(it!!.color))
        } ?: holder.setText(R.id.league_name_tv, "")
        holder.setText(R.id.time_tv, arg.issue_num)

        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)

        // A missing home team leaves the home logo and name as they were. Exceptions inside the
        // block are swallowed, so the rest of the row still binds.
        val home = if (arg.home_id != null) DataCache.instance.getTeam(arg.home_id!!) else null
        val homeImv = holder.getView<ImageView>(R.id.user_icon_imv)
        home?.let {
            try {
                Glide.with(context)
                    .load(it.logo)
                    .apply(options)
                    .into(homeImv)
                holder.setText(R.id.user_name, it.name_nomal)
            } catch (e: Exception) {
            }
        }
        val away = if (arg.away_id != null) DataCache.instance.getTeam(arg.away_id!!) else null
        val awayImv = holder.getView<ImageView>(R.id.team_icon_imv)
        away?.let {
            try {
                Glide.with(context)
                    .load(it.logo)
                    .apply(options)
                    .into(awayImv)
                holder.setText(R.id.team_name, it.name_nomal)
            } catch (e: Exception) {
            }
        }

        try {
            // A ParseException only prints its trace and leaves tv_date untouched.
            val matchTime = DateUtil.format(arg.match_time, "MM-dd HH:mm")
            holder.setText(R.id.tv_date, matchTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val halfScore = "(%s : %s)".format(arg.home_score_half, arg.away_score_half)
        holder.setText(R.id.state_tv, halfScore)

        // The full score shows only for match_state "-1", "2" or "5", for example "3 : 0". All
        // other states show "VS" in rqspf colour.
        val scoreString: String = if (arg.match_state == "-1" || arg.match_state == "2" || arg.match_state == "5") {
            "%s : %s".format(arg.home_score, arg.away_score)
        } else {
            "VS"
        }
        holder.setText(R.id.score_tv, scoreString)

        val colorRes: Int = if (arg.match_state == "-1" || arg.match_state == "2" || arg.match_state == "5") {
            R.color.match_status_3
        } else {
            R.color.rqspf
        }
        holder.setTextColorRes(R.id.score_tv, colorRes)

        // An is_vip of 1 hides vip_lay and shows vip_unlock_lay, and any other value swaps them.
        holder.setGone(R.id.vip_lay, arg.is_vip == 1)
        holder.setGone(R.id.vip_unlock_lay, arg.is_vip != 1)
        // A non-empty rightPer gets a percent sign, so "65" becomes "65%". A null or empty
        // rightPer shows "--" in both views.
        holder.setText(R.id.tv_hit_rate, if (TextUtils.isEmpty(arg.rightPer)) "--" else arg.rightPer + "%")
        holder.setText(R.id.tv_hit, if (!TextUtils.isEmpty(arg.rightPer)) arg.rightPer + "%" else "--")

        holder.setGone(R.id.hit_rate_left_lay, arg.tag?.left == null)
        holder.setGone(R.id.hit_rate_right_lay, arg.tag?.right == null)

        holder.setGone(R.id.hit_rate_left_lay, true)
        holder.setGone(R.id.hit_rate_right_lay, true)

        arg.tag?.left?.let {
            holder.setText(R.id.hit_rate_left_tv, it.key)
            holder.setText(R.id.hit_rate_left_tv2, it.value)
        }
        arg.tag?.right?.let {
            holder.setText(R.id.hit_rate_right_tv, it.key)
            holder.setText(R.id.hit_rate_right_tv2, it.value)
        }

        try {
            var resId = 0
            if ("-1" == arg.match_state) {
                resId = if (arg.isRight == 1) R.drawable.hit_rate_inc else R.drawable.hit_rate_dec
            } else {
                val state = arg.match_state.toInt()
                when (state) {
                    -10 -> resId = R.drawable.hit_rate_match_state_pd
                    -11 -> resId = R.drawable.hit_rate_match_state_hd
                    -12 -> resId = R.drawable.hit_rate_match_state_xl
                    -13 -> resId = R.drawable.hit_rate_match_state_nowd
                    -14 -> resId = R.drawable.hit_rate_match_state_fx
                }
            }
            holder.setImageResource(R.id.hit_rate_flag_imv, resId)
            holder.setGone(R.id.hit_rate_flag_imv, resId == 0)
        } catch (ignored: NumberFormatException) {
            holder.setGone(R.id.hit_rate_flag_imv, true)
        }

        holder.setGone(R.id.hit_rate_flag_imv, true)
        val rallyLay = holder.getView<LinearLayout>(R.id.ralley_lay)
        // ralley_lay is cleared on every bind, so a reused holder never keeps a page from an
        // earlier item.
        rallyLay.removeAllViews()
        // Only VIP items with a non-null feature get content. The feature is converted by
        // JsonUtils.toJson into the data that RecordAapectPage takes, and exactly one page is
        // added.
        if (arg.is_vip == 1 && arg.feature != null) {
            val betFaArg = arg.feature!!
            val recordAapectPage = RecordAapectPage(context, JsonUtils.toJson(betFaArg))
            rallyLay.addView(recordAapectPage)
        }
    }
}
