/*
 * Binds one hit-rate row for each ProfitListBean.HitRateMatchItem into rv_item_user_hit_be_fa.
 * League and team details are looked up by id through DataCache's data manager, and team logos
 * load through Glide. The score text and its colour follow match_state. For VIP items that carry
 * bet_fa, the ralley_lay container is rebuilt with index views, and model_lay shows the predict
 * labels as coloured HTML built with getColor.
 */
package cn.belrotec.score.module.mine.model.member.hitrate.adapter

import net.galvoria.dqb.R
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexHundredAvg
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexTransactionData
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import profitlist.ProfitListBean
import json.JsonUtils

class UserHitBeFaAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.rv_item_user_hit_be_fa) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any other item type makes this cast throw ClassCastException.
        val arg = item as ProfitListBean.HitRateMatchItem
        // The league is looked up only when league_id is non-null. A null league empties the
        // league label.
        val league = if (arg.league_id != null) DataCache.instance.getLeague(arg.league_id!!) else null
        league?.let {
            holder.setText(R.id.league_name_tv, it!!.name_nomal)
            holder.setTextColor(R.id.league_name_tv, ColorUtil.parseColor(it!!.color))
        } ?: holder.setText(R.id.league_name_tv, "")
        holder.setText(R.id.time_tv, arg.issue_num)

        // team_icon is passed to k, g and error, and both team logos use these options.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)

        val home = if (arg.home_id != null) DataCache.instance.getTeam(arg.home_id!!) else null
        val homeImv = holder.getView<ImageView>(R.id.user_icon_imv)
        home?.let {
            // Any exception from loading the logo or setting the team name is caught and dropped,
            // so binding goes on with the rest of the row.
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
            // If formatMatchTime throws ParseException, the trace is printed and tv_date keeps its
            // previous text.
            val matchTime = DateUtil.format(arg.match_time, "MM-dd HH:mm")
            holder.setText(R.id.tv_date, matchTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // For half scores 1 and 0 this gives "(1 : 0)". A null field formats as the text "null".
        val halfScore = "(%s : %s)".format(arg.home_score_half, arg.away_score_half)
        holder.setText(R.id.state_tv, halfScore)

        // Only states "-1", "2" and "5" show the full score, for example "2 : 1". Every other
        // state, including a null one, shows "VS".
        val scoreString: String = if (arg.match_state == "-1" || arg.match_state == "2" || arg.match_state == "5") {
            "%s : %s".format(arg.home_score, arg.away_score)
        } else {
            "VS"
        }
        holder.setText(R.id.score_tv, scoreString)

        // This uses the same three states as the score text, so a shown score always gets
        // match_status_3 and "VS" always gets rqspf.
        val colorRes: Int = if (arg.match_state == "-1" || arg.match_state == "2" || arg.match_state == "5") {
            R.color.match_status_3
        } else {
            R.color.rqspf
        }
        holder.setTextColorRes(R.id.score_tv, colorRes)

        // setGone with true hides the view. An is_vip of 1 hides vip_lay and shows vip_unlock_lay,
        // and any other value does the reverse.
        holder.setGone(R.id.vip_lay, arg.is_vip == 1)
        holder.setGone(R.id.vip_unlock_lay, arg.is_vip != 1)
        // Both text views get the same value. A null or empty rightPer shows "--", and otherwise
        // rightPer is shown exactly as it arrives, with no percent sign added.
        holder.setText(R.id.tv_hit_rate, if (TextUtils.isEmpty(arg.rightPer)) "--" else arg.rightPer)
        holder.setText(R.id.tv_hit, if (!TextUtils.isEmpty(arg.rightPer)) arg.rightPer else "--")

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
        // Holders are reused across items, so the container is emptied first. Without this, panels
        // from earlier bindings would pile up.
        rallyLay.removeAllViews()
        holder.setGone(R.id.model_lay, true)
        // Panels are added only for VIP items with bet_fa. The hundredAvg view goes first and then
        // the betFa view, each only when its part is non-null and each converted by
        // JsonUtils.toJson for the view's constructor.
        if (arg.is_vip == 1 && arg.bet_fa != null) {
            val betFaArg = arg.bet_fa!!
            betFaArg.hundredAvg?.let {
                val hundredAvg = BiFaIndexHundredAvg(context, JsonUtils.toJson(it))
                rallyLay.addView(hundredAvg)
            }
            betFaArg.betFa?.let {
                val transactionData = BiFaIndexTransactionData(context, JsonUtils.toJson(it))
                rallyLay.addView(transactionData)
            }
            val view = holder.getView<RelativeLayout>(R.id.model_lay)
            // When the item is not VIP or has no bet_fa, model_lay stays hidden from above.
            view.visibility = if (betFaArg.predict != null) View.VISIBLE else View.GONE

            val togImv = view.findViewById<ImageView>(R.id.tog_imv)
            val columnLay = view.findViewById<LinearLayout>(R.id.column_lay)
            val modelRate = view.findViewById<TextView>(R.id.tv_model_predict)
            val modelAccuracy = view.findViewById<TextView>(R.id.tv_model_accuracy)
            val pre = betFaArg.predict
            if (pre != null) {
                togImv.visibility = View.VISIBLE
                columnLay.visibility = View.VISIBLE
                // The first label is always appended, wrapped in a font tag with its getColor
                // colour. If second is non-empty, four non-breaking spaces and a second coloured
                // tag follow. For example, first "胜" with an empty second gives one red-tagged
                // label.
                val buffer = StringBuffer()
                val first = pre.first
                val colorString = String.format(
                    "<font color=\"%s\">%s</font>",
                    getColor(first), first
                )
                buffer.append(colorString)
                val second = pre.second
                if (!TextUtils.isEmpty(second)) {
                    buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;")
                    val s = String.format(
                        "<font color=\"%s\">%s</font>",
                        getColor(second), second
                    )
                    buffer.append(s)
                }
                // Html.fromHtml turns the font tags into coloured spans for the TextView.
                modelRate.text = Html.fromHtml(buffer.toString())
                modelAccuracy.text = "模型准确率：%s".format(pre.rightPer)
            } else {
                columnLay.visibility = View.GONE
                togImv.visibility = View.GONE
            }
        }
    }

    /**
     * Maps the win, draw and loss labels to three fixed hex colours. Any other string gets
     * "#000000". The result is placed straight into the font tag's color attribute.
     */
    fun getColor(str: String): String {
        return when (str) {
            "胜" -> {
                "#E65353"
            }
            "平" -> {
                "#007AFF"
            }
            "负" -> {
                "#6FC382"
            }
            else -> {
                "#000000"
            }
        }
    }
}
