/*
 * Binds one hit-rate row for each HitRatePlayValueItem into rv_item_user_hit_be_fa, with the same
 * header handling as the other hit-rate adapters: league and team lookup through DataCache, Glide
 * logos, and score text and colour driven by match_state. It differs in two ways. vip_unlock_lay
 * is hidden only for an is_vip of 0, and ralley_lay is cleared but never filled. lifecycleOwner is
 * kept as a public property, and manager is accepted only as a constructor parameter.
 */
package cn.belrotec.score.module.mine.model.member.hitrate.adapter

import net.galvoria.dqb.R
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import hitrate.HitRatePlayValueItem

class UserHitPlayValueAdapter(val lifecycleOwner: LifecycleOwner, manager: FragmentManager) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.rv_item_user_hit_be_fa) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a HitRatePlayValueItem, or this cast throws ClassCastException.
        val arg = item as HitRatePlayValueItem
        // A null league_id or a failed lookup empties the league label.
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

        // The home team is resolved only for a non-null home_id. Any exception while loading its
        // logo or name is caught and ignored.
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
            // On a ParseException the stack trace is printed and the date text keeps its old
            // value.
            val matchTime = DateUtil.format(arg.match_time, "MM-dd HH:mm")
            holder.setText(R.id.tv_date, matchTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val halfScore = "(%s : %s)".format(arg.home_score_half, arg.away_score_half)
        holder.setText(R.id.state_tv, halfScore)

        // States "-1", "2" and "5" show "home : away", for example "1 : 1". Any other state shows
        // "VS", coloured with rqspf.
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

        // The two visibility tests differ. An is_vip of 1 hides vip_lay and shows vip_unlock_lay,
        // and 0 does the reverse. Any other value, such as 2, leaves both views shown.
        holder.setGone(R.id.vip_lay, arg.is_vip == 1)
        holder.setGone(R.id.vip_unlock_lay, arg.is_vip == 0)
        // A percent sign is appended to a non-empty rightPer, so "40" shows as "40%". A null or
        // empty rightPer shows "--".
        holder.setText(R.id.tv_hit_rate, if (TextUtils.isEmpty(arg.rightPer)) "--" else arg.rightPer + "%")
        holder.setText(R.id.tv_hit, if (!TextUtils.isEmpty(arg.rightPer)) arg.rightPer+ "%" else "--")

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
        // Nothing is added after this clear, so ralley_lay is always empty once a play-value row
        // is bound, even when the holder held panels before.
        rallyLay.removeAllViews()
        if (arg.is_vip == 1) {
            // No content is added for play value items.
        }
    }
}
