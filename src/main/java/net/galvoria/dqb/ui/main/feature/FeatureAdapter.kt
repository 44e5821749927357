/*
 * Binds one match row: the league's name and colour and each team's name and logo come from
 * DataCache by id, while the issue number, time, score, accuracy and VIP content come from the
 * MatchItem itself. Rows with is_vip equal to 1 get a RecordAapectPage built from the item's
 * feature JSON, and other rows show the ivAdvanced icon instead.
 */
package net.galvoria.dqb.ui.main.feature

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import cn.belrotec.score.module.main.model.datail.member.recordaspect.RecordAapectPage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import json.JsonUtils
import app.match4.MatchResponse
import net.galvoria.dqb.R
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil

class FeatureAdapter : BaseQuickAdapter<MatchResponse.MatchItem, BaseViewHolder>(R.layout.item_feature) {
    override fun convert(holder: BaseViewHolder, item: MatchResponse.MatchItem) {
        val league = item.league_id?.let { DataCache.instance.getLeague(it) }

        if(league!=null) {
            holder.setText(R.id.tvLeagueName,league.name_nomal)
            holder.setTextColor(R.id.tvLeagueName,ColorUtil.parseColor(league.color))
        }
        holder.setText(R.id.tvMatchNum,item.issue_num)

        // Both logos share one RequestOptions, so a null, missing or failing logo URL shows
        // team_icon.
        val options = (RequestOptions().placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon))

        val homeTeam = item.home_id?.let { DataCache.instance.getTeam(it) }
        val homeLogo = holder.getView<ImageView>(R.id.ivHomeTeam)
        // Any exception from Glide or from binding the name is swallowed, so one bad team record
        // does not stop the rest of the row from binding.
        try {
            if(homeTeam!=null) {
                Glide.with(context).load(homeTeam.logo).apply(options).into(homeLogo)
                holder.setText(R.id.tvHomeTeamName,homeTeam.name_nomal)
            }
        } catch (ex: Exception) {
        }

        val awayTeam = item.away_id?.let { DataCache.instance.getTeam(it) }
        val awayLogo = holder.getView<ImageView>(R.id.ivAwayTeam)
        try {
            if(awayTeam!=null) {
                Glide.with(context).load(awayTeam.logo).apply(options).into(awayLogo)
                holder.setText(R.id.tvAwayTeamName,awayTeam.name_nomal)
            }
        } catch (ex: Exception) {
        }

        //赛事时间

        try {
            holder.setText(R.id.tvMatchTime,DateUtil.format(item.match_time,""))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        //比赛进行（本数、分数）
        var score = ""
        // Score text is set only for match_state -1, 2 or 5. Every other state, null included,
        // gets an empty string.
        if ("-1" == item.match_state || "2" == item.match_state || "5" == item.match_state) {

            score = String.format("", item.home_score, item.away_score)
        }
        holder.setText(R.id.tvMatchScore,score)
        //准确率
        val rightPer = if (TextUtils.isEmpty(item.getRightPer())) "--" else "${item.getRightPer()}%"
        holder.setText(R.id.tvAccuracy,rightPer)
        // setGone hides a view when its flag is true, so the ivAdvanced icon and featureContainer
        // show for opposite is_vip values.
        holder.setGone(R.id.ivAdvanced,item.is_vip == 1)
        holder.setGone(R.id.featureContainer,item.is_vip != 1)
        val featureContainer = holder.getView<LinearLayout>(R.id.featureContainer)
        // Rows are recycled, so the container is emptied on every bind. Without this, a page from
        // a previous item would stay in the row.
        featureContainer.removeAllViews()
        if(item.is_vip == 1 && item.feature != null) {
            val view = RecordAapectPage(context,JsonUtils.toJson(item.feature))
            featureContainer.addView(view)
        }
    }
}
