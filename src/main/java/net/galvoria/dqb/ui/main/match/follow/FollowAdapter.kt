/*
 * Binds followed football matches into list rows and keeps the live parts of those rows changing
 * between full binds. convert fills a whole row from a FootballCellInfoBean. It looks up league
 * and team names, colours and logos through DataCache, and shows cards, ranks and the timeline
 * according to CacheManager switches. Each tick from TickManager reaches onTick, which edits the
 * views of rows already built: it blinks the live dot, swaps score and "vs", and on every 30th
 * tick rewrites the minute text and progress bar. The init block ties the tick listener to the
 * given LifecycleOwner so that both are removed on ON_DESTROY.
 */
package net.galvoria.dqb.ui.main.match.follow

import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView

import java.text.ParseException

import net.galvoria.dqb.R
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.all.FootballScheduleEventBean

import net.galvoria.dqb.utils.DataCache

import util.ColorUtil
import util.DateUtil
import util.SportsConfig
import util.TickManager

class FollowAdapter internal constructor(lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<FootballCellInfoBean, BaseViewHolder>(R.layout.layout_follow_item),
    TickManager.TickListener {
    /**
     * Kept in a field so the observer can remove itself from the lifecycle when it sees
     * ON_DESTROY.
     */
    private var lifecycleEventObserver: LifecycleEventObserver? = null
    /**
     * Counts ticks up to 30. onTick resets it to 0 after the tick on which it reaches 30, so the
     * slower updates happen once every 30 ticks.
     */
    private var countTime = 0
    override fun onTick() {
        countTime++
        val dataCount = getDefItemCount()
        // Walks every data item by adapter position. getViewByPosition may give null, and every
        // view access below is null-safe, so rows without a view are left alone.
        for (i in 0 until dataCount) {
            // Null entries are skipped without ending the loop.
            val infoBean: FootballCellInfoBean = data[i]?:continue
            //更新赛事状态
            val matchminute = getViewByPosition(i, R.id.matchminute_dot) as TextView?
            if ("1" == infoBean.match_state || "3" == infoBean.match_state) {
                // For states "1" and "3" the dot flips between VISIBLE and INVISIBLE on each tick,
                // so it blinks with a period of two ticks. INVISIBLE rather than GONE keeps the
                // row layout from shifting.
                matchminute?.visibility =
                    if (matchminute?.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            } else {
                // Any other state keeps the dot hidden, which also stops a blink left over from a
                // match whose state has just changed.
                matchminute?.visibility = View.INVISIBLE
            }

            //更新赛事比分
            if ("0" == infoBean.match_state || "-10" == infoBean.match_state || "-11" == infoBean.match_state || "-14" == infoBean.match_state) {
                (getViewByPosition(i, R.id.score_home_am) as TextView?)?.visibility = View.GONE
                (getViewByPosition(i, R.id.score_away_am) as TextView?)?.visibility = View.GONE
                (getViewByPosition(i, R.id.vs_txt) as TextView?)?.visibility = View.VISIBLE
            } else {
                (getViewByPosition(i, R.id.score_home_am) as TextView?)?.apply {
                    // Scores are re-read from the bean on every tick, so a score changed in the
                    // data appears without a full rebind.
                    text = infoBean.home_score
                    visibility = View.VISIBLE
                }
                (getViewByPosition(i, R.id.score_away_am) as TextView?)?.apply {
                    text = infoBean.away_score
                    visibility = View.VISIBLE
                }
                (getViewByPosition(i, R.id.vs_txt) as TextView?)?.visibility = View.GONE
            }

            //比赛开锁切换
            if (countTime == 30) {
                // All rows are handled in the same pass on the 30th tick, because countTime is
                // only reset after the loop.
                if ("1" == infoBean.match_state || "3" == infoBean.match_state) {
                    //进行中,比赛每30秒变化一次
                    (getViewByPosition(i, R.id.matchminute) as TextView?)?.apply {
                        text = infoBean.matchLiveTime
                        setTextColor(ContextCompat.getColor(this@FollowAdapter.context, R.color.desc_color_yellow))
                    }
                    (getViewByPosition(i, R.id.progress) as ProgressBar?)?.progress =
                        infoBean.progress
                } else {
                    //未开始等,比赛每30秒变化一次;
                    (getViewByPosition(i, R.id.matchminute) as TextView?)?.apply {
                        // States "2" and "5" are coloured yellow here, as in convert. Every other
                        // non-live state turns black.
                        text = FootballCellInfoBean.getMatchStatusName(infoBean.match_state!!)
                        setTextColor(
                            if ("2" == infoBean.match_state || "5" == infoBean.match_state) ContextCompat.getColor(
                                this@FollowAdapter.context, R.color.desc_color_yellow
                            ) else ContextCompat.getColor(this@FollowAdapter.context, R.color.black)
                        )
                    }
                }
            }
        }
        if (countTime == 30) {
            // Resetting after the loop, not inside it, lets every row see countTime == 30 on the
            // same tick.
            countTime = 0
        }
    }

    override fun convert(helper: BaseViewHolder, itemBean: FootballCellInfoBean) {
        Log.e(TAG, "convert: $itemBean")
        try {
            val infoBean = itemBean

            //刷新联赛和时间
            val competitionBean = itemBean.league_id?.let {
                DataCache.instance.getLeague(it)
            }
            // League name and colour are set only when the cache knows the league; otherwise these
            // views are not touched.
            if (competitionBean != null) {
                helper.setText(R.id.txt_competition, competitionBean.name_cn_short)
                helper.setTextColor(
                    R.id.txt_competition, ColorUtil.parseColor(
                        competitionBean.color
                    )
                )
            }
            try {
                var startTime: String = infoBean.match_time?:""
                // An empty or "0" match_time falls back to start_time_1. For example, match_time
                // "0" makes both the clock and the day come from start_time_1.
                if (TextUtils.isEmpty(startTime) || "0" == startTime) {
                    startTime = itemBean.start_time_1
                }
                // A ParseException from either format call is caught below so the rest of the row
                // is still bound. If the first call throws, neither time nor day is updated.
                helper.setText(R.id.match_time, DateUtil.format(startTime, "HH:mm"))
                helper.setText(
                    R.id.match_day,
                    DateUtil.format(startTime, "MM-dd") + " "
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // States "1" and "3" are treated as live: the minute and scores are yellow, the dot is
            // visible, and scores replace the vs text, matching what onTick does for the same
            // states.
            if ("1" == infoBean.match_state || "3" == infoBean.match_state) {
                //进行中,比赛每30秒变化一次
                helper.setText(R.id.matchminute, itemBean.matchLiveTime)
                helper.setTextColorRes(R.id.matchminute, R.color.desc_color_yellow)
                helper.setTextColorRes(R.id.score_home_am, R.color.desc_color_yellow)
                helper.setTextColorRes(R.id.score_away_am, R.color.desc_color_yellow)
                helper.setText(R.id.score_home_am, infoBean.home_score)
                helper.setText(R.id.score_away_am, infoBean.away_score)
                helper.setVisible(R.id.matchminute_dot, true)
                helper.setTextColorRes(R.id.matchminute_dot, R.color.desc_color_yellow)
                helper.setGone(R.id.vs_txt, true)
                helper.setGone(R.id.score_home_am, false)
                helper.setGone(R.id.score_away_am, false)
            } else {
                helper.setVisible(R.id.matchminute_dot, false)
                //设置及时比分场次(status:-1,2,5有比分，其它没有)
                helper.setText(R.id.matchminute, FootballCellInfoBean.getMatchStatusName(infoBean.match_state!!))

                // Outside live play only states "-1", "2" and "5" show scores. "2" and "5" also
                // colour the status yellow, while "-1" shows yellow scores under a black status.
                helper.setTextColorRes(
                    R.id.matchminute,
                    if ("2" == itemBean.match_state || "5" == itemBean.match_state) R.color.desc_color_yellow else R.color.black
                )
                helper.setTextColorRes(
                    R.id.score_home_am,
                    if ("-1" == itemBean.match_state || "2" == itemBean.match_state || "5" == itemBean.match_state) R.color.desc_color_yellow else R.color.black
                )
                helper.setTextColorRes(
                    R.id.score_away_am,
                    if ("-1" == itemBean.match_state || "2" == itemBean.match_state || "5" == itemBean.match_state) R.color.desc_color_yellow else R.color.black
                )
                if ("-1" == itemBean.match_state || "2" == itemBean.match_state || "5" == itemBean.match_state) {
                    helper.setText(R.id.score_home_am, infoBean.home_score)
                    helper.setText(R.id.score_away_am, infoBean.away_score)
                    helper.setGone(R.id.vs_txt, true)
                    helper.setGone(R.id.score_home_am, false)
                    helper.setGone(R.id.score_away_am, false)
                } else {
                    helper.setGone(R.id.vs_txt, false)
                    helper.setGone(R.id.score_home_am, true)
                    helper.setGone(R.id.score_away_am, true)
                }
            }

            // Built from raw values: for example, home_score_half "1" and away_score_half "0" give
            // 半:1-0.
            val halfTxt = String.format("半:%s-%s", itemBean.home_score_half, itemBean.away_score_half)
            helper.setText(R.id.half_score_txt, halfTxt)
            val corner = String.format("角:%s-%s", itemBean.home_corner, itemBean.away_corner)
            helper.setText(R.id.corner_txt, corner)

            helper.setGone(R.id.tv_match_flag, true)
            // Each display switch is on only when its cached value is exactly 1; any other value
            // hides the related views below.
            val showSystemCard: Boolean = CacheManager.showSysCards == 1
            val showSystemOrder: Boolean = CacheManager.showSysRank == 1
            val showSystemTimeLine: Boolean = CacheManager.showSysTimeLine == 1
            //主队
            val homeTeam = itemBean.home_id?.let {
                DataCache.instance.getTeam(it)
            }
            if (homeTeam != null) {
                // If setting the name throws, the name is blanked instead, and the rest of the row
                // still binds.
                try {
                    helper.setText(R.id.team_home, homeTeam.name_cn)
                } catch (e: Exception) {
                    helper.setText(R.id.team_home, "")
                }
            }

            //主队红黄牌
            helper.setText(R.id.yellow_home, itemBean.home_yellow)
            // A card count is hidden when cards are switched off or the count is "0". For example,
            // home_yellow "2" shows only if showSysCards is 1.
            helper.setGone(R.id.yellow_home, !showSystemCard || "0" == itemBean.home_yellow)
            helper.setText(R.id.red_home, itemBean.home_red)
            helper.setGone(R.id.red_home, !showSystemCard || "0" == itemBean.home_red)

            //主队排名
            val homeRank = String.format("[%s]", itemBean.home_rank)
            helper.setText(R.id.home_rank, homeRank)
            // Hidden when ranks are switched off or the raw rank is empty, so "[]" is not shown
            // for an empty rank.
            helper.setGone(R.id.home_rank, !showSystemOrder || "" == itemBean.home_rank)

            //客队
            val awayTeam =  itemBean.away_id?.let {
                DataCache.instance.getTeam(it)
            }
            if (null != awayTeam) {
                try {
                    helper.setText(R.id.team_away, awayTeam.name_cn)
                } catch (e: Exception) {
                    helper.setText(R.id.team_away, "")
                }
            }
            //客队排名
            val awayRank = String.format("[%s]", itemBean.away_rank)
            helper.setText(R.id.away_rank, awayRank)
            helper.setGone(R.id.away_rank, !showSystemOrder || "" == itemBean.away_rank)

            //客队红黄牌
            helper.setText(R.id.red_away, itemBean.away_red)
            helper.setGone(R.id.red_away, !showSystemCard || "0" == itemBean.away_red)
            helper.setText(R.id.yellow_away, itemBean.away_yellow)
            helper.setGone(R.id.yellow_away, !showSystemCard || "0" == itemBean.away_yellow)

            //注目
            val focuseCb = helper.getView<CheckedImageView>(R.id.cb_focuse)
            // Every followed row has its follow icon checked. The timeline below is shown only
            // when the timeline switch is on, the icon is checked and the state is one of "1" to
            // "4".
            focuseCb.isChecked = true

            //设置时间轴
            helper.setGone(
                R.id.eventscreatetimelinebelem_iconlayout,
                !showSystemTimeLine || !focuseCb.isChecked || "1" != itemBean.match_state && "2" != itemBean.match_state && "3" != itemBean.match_state && "4" != itemBean.match_state
            )

            //场次，时间
            helper.setGone(R.id.ll_changchi, true)
            helper.setText(R.id.tv_changchi, itemBean.issue_num)
            // The issue number is hidden when issue_num is empty, and its ll_changchi container is
            // set gone just above in every case.
            helper.setGone(R.id.tv_changchi, TextUtils.isEmpty(itemBean.issue_num))
            //1 赔率
            helper.setVisible(R.id.tv_ya, itemBean.handicap_goal != null)
            // For example, handicap_home 0.9, handicap_goal 0.5 and handicap_away 1.0 give 亚:0.9
            // 0.5 1.0.
            val rateYaStr = String.format(
                "亚:%s %s %s",
                itemBean.handicap_home,
                itemBean.handicap_goal,
                itemBean.handicap_away
            )
            helper.setText(R.id.tv_ya, rateYaStr)
            //2
            helper.setVisible(R.id.tv_ou, itemBean.europe_draw != null)
            val rateOuStr = String.format(
                "欧:%s %s %s",
                itemBean.europe_home,
                itemBean.europe_draw,
                itemBean.europe_away
            )
            helper.setText(R.id.tv_ou, rateOuStr)
            //3
            helper.setVisible(R.id.tv_da, itemBean.overunder_goal!= null)
            val rateDaStr = String.format(
                "大:%s %s %s",
                itemBean.overunder_up,
                itemBean.overunder_goal,
                itemBean.overunder_down
            )
            helper.setText(R.id.tv_da, rateDaStr)

            //额外文字标记
            helper.setGone(R.id.exterStr, TextUtils.isEmpty(itemBean.exterStr))
            helper.setText(R.id.exterStr, itemBean.exterStr)
            //刷新玩法数显示
            onShowPlayType(itemBean, helper)

            //刷新队标
            val options =
                RequestOptions().placeholder(R.drawable.team_icon).fallback(R.drawable.team_icon)
                    .error(R.drawable.team_icon)
            val recyclerViewHome = helper.getView<ImageView>(R.id.home_icon)
            // Logos are requested only for cached teams. Placeholder, fallback and error all use
            // team_icon, so a null or failing logo URL still shows the default icon.
            if (homeTeam != null) {
                Glide.with(helper.itemView.context).load(homeTeam.logo).apply(
                    options
                ).into(recyclerViewHome)
            }
            val recyclerViewAway = helper.getView<ImageView>(R.id.away_icon)
            if (awayTeam != null) {
                Glide.with(helper.itemView.context).load(awayTeam.logo).apply(
                    options
                ).into(recyclerViewAway)
            }

            //刷新比分数据： 比分、大小球
            addEventView(helper, itemBean)
        } catch (e: Exception) {
            Log.e(TAG, "convert: bind failed for $itemBean", e)
        }
    }

    private fun onShowPlayType(infoBean: FootballCellInfoBean, helper: BaseViewHolder) {
        var isShowYa = false
        var isShowOu = false
        var isShowDa = false
        // Exactly one of the three play-type icons is shown. is_sp wins only while SportsConfig is
        // not enabled for this context. For example, is_sp 1 and is_dh 1 with SportsConfig enabled
        // show the ya icon.
        if (infoBean.is_sp == 1 && !SportsConfig.isRestricted(context)) {
            //进球数
            isShowDa = true
        } else if (infoBean.is_dh == 1) {
            //让球
            isShowYa = true
        } else {
            //大小
            isShowOu = true
        }
        helper.setVisible(R.id.iv_play_ya, isShowYa)
        helper.setVisible(R.id.iv_play_ou, isShowOu)
        helper.setVisible(R.id.iv_play_da, isShowDa)
    }

    private fun addEventView(helper: BaseViewHolder, infoBean: FootballCellInfoBean) {
        val datas = infoBean.footballScheduleEvent
        val progressBar = helper.getView<ProgressBar>(R.id.progress)
        // This bar's max is also the scale that addEventImage uses to place each event marker.
        progressBar.progress = infoBean.progress
        // Both event rows are emptied first, so a recycled holder does not keep markers from a
        // previously bound match.
        helper.getView<RelativeLayout>(R.id.eventscreatetimelinebelem_relativelayout)
            .removeAllViews()
        helper.getView<RelativeLayout>(R.id.eventscreatetimelineaway_relativelayout).removeAllViews()
        if (datas!!.size > 0) {
            val size = datas.size
            for (i in 0 until size) {
                val bean = datas[i]
                val ifHome = bean.if_home
                // if_home 1 puts the marker on the home row; any other value puts it on the away
                // row.
                val layoutId =
                    if (ifHome == 1) R.id.eventscreatetimelinebelem_relativelayout else R.id.eventscreatetimelineaway_relativelayout
                val layout = helper.getView<RelativeLayout>(layoutId)
                // Posted to the layout so it runs after the row is measured. Before that,
                // measuredWidth can still be 0, which would put every marker at the start.
                layout.post { addEventImage(progressBar, layout, layoutId, bean) }
            }
        }
    }

    private fun addEventImage(
        progress: ProgressBar,
        layout: RelativeLayout,
        layoutId: Int,
        bean: FootballScheduleEventBean
    ) {
        val starttime = bean.happen_time
        // The offset is happen_time as a share of the bar's max, applied to the row width. For
        // example, happen_time 45, max 90 and width 300 px give a ratio of 0.5 and 150 px.
        val ratio = 1f * starttime / progress.max
        val width = layout.measuredWidth
        val finalWidth = Math.round(width * ratio)
        val imageView = ImageView(layout.context)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 9dp is converted to pixels and subtracted, pulling the icon left of the computed point.
        // At density 2, the 150 px offset becomes 150 − 18 = 132 px.
        layoutParams.marginStart = finalWidth - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            9f,
            layout.context.resources.displayMetrics
        ).toInt()
        imageView.layoutParams = layoutParams
        val imageResId = getImageName(bean.kind)
        imageView.setImageResource(imageResId)
        layout.addView(imageView)
    }

    /**
     * Maps an event kind to a drawable. Kinds not listed, such as 4, return 0.
     */
    private fun getImageName(kind: Int): Int {
        var imageName = 0
        when (kind) {
            1 -> imageName = R.drawable.lnteam_chargelball
            2 -> imageName = R.drawable.vs_shot_lb_lan
            3 -> imageName = R.drawable.vs_shot_lb_hong
            7 -> imageName = R.drawable.lnteam_dropballhome
            8 -> imageName = R.drawable.lnteam_shotblockball
            9 -> imageName = R.drawable.lnteam_offside
            11 -> imageName = R.drawable.lnteam_offball
            13 -> imageName = R.drawable.lnteam_freeball
            20 -> imageName = R.drawable.vs_jinqiu
        }
        return imageName
    }

    companion object {
        private const val TAG = "MatchFocuseAdapter"
    }

    init {
        // Runs after the field initializers above, so the observer assigned here is not reset to
        // null afterwards.
        TickManager().addOnTickListener(this)
        //在 LifecycleOwner 处于销毁状态时，移除 监听器 和 生命周期观察者
        lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // On ON_DESTROY the tick listener is removed and the observer detaches itself, so
                // this cleanup runs once per owner.
                TickManager().removeOnTickListener(this)
                if (null != lifecycleEventObserver) {
                    lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver!!)
                }
            }
        }
        // The !! relies on the observer being assigned just above, before this call.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver!!)
    }
}
