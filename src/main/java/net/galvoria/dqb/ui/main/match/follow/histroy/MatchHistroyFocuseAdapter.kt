/*
 * Binds each football match in the list into a row and keeps the live rows updating. convert fills
 * in the league, kickoff time, score and status (chosen by the string code in match_state),
 * half-time and corner scores, team names, cards, ranks, odds, play-type badges and logos. It then
 * places event icons along the match timeline. The icons are added in posted callbacks that run
 * after layout, and a token set on each bind makes callbacks from an earlier bind skip their work.
 * The adapter also listens to TickManager: each tick blinks the live marker and resets score
 * visibility on rows that are on screen, and every 30th tick also rewrites status text and
 * progress.
 */
package net.galvoria.dqb.ui.main.match.follow.histroy

import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import util.ColorUtil
import util.DateUtil
import util.SportsConfig
import util.TickManager
import java.text.ParseException
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.all.FootballScheduleEventBean
import net.galvoria.dqb.utils.DataCache

/**
 * Rows use the layout id passed in. LoadMoreModule lets the BRVAH base adapter build its load-more
 * module through addLoadMoreModule, and TickListener makes onTick the periodic refresh.
 */
class MatchHistroyFocuseAdapter(layoutResId: Int) : BaseQuickAdapter<FootballCellInfoBean, BaseViewHolder>(layoutResId),
    TickManager.TickListener, LoadMoreModule {
    // 动画
    private var scaleAnimation: Animation? = null
    private var checkedImageView: CheckedImageView? = null
    /**
     * Counts ticks since the last full status refresh. onTick resets it to 0 when it reaches 30,
     * so between ticks it stays from 0 to 29.
     */
    private var countTime = 0
    /**
     * Registers with a TickManager created here, during construction and before any row is bound.
     * A tick that arrives while data is empty runs the loop in onTick zero times.
     */
    init{
        val tickManager = TickManager()
        tickManager.addOnTickListener(this)
    }
    override fun convert(helper: BaseViewHolder, item: FootballCellInfoBean) {
        Log.e(TAG, "convert: $item")
        // The whole bind sits in one try that swallows every exception. A null league_id, home_id,
        // away_id, match_state or event list, where each is forced with !!, stops binding at that
        // point, and the remaining views keep whatever an earlier bind left in the recycled row.
        try {
            val leagueBean: LeagueBean? = DataCache.instance.getLeague(item.league_id!!)
            // An unknown league leaves the league text and colour as they were rather than
            // clearing them.
            if (leagueBean != null) {
                helper.setText(R.id.tv_matchInfoLeagueIan, leagueBean.name_cn_short)
                helper.setTextColor(R.id.tv_matchInfoLeagueIan, ColorUtil.parseColor(leagueBean.color))
            }
            //设置比赛开始时间
            try {
                var time = item.match_time
                // A missing or "0" match_time falls back to start_time_1. The same value feeds
                // both the HH:mm text and the MM-dd text, and the MM-dd text gets a trailing
                // space.
                if (TextUtils.isEmpty(time) || "0" == time) {
                    time = item.start_time_1
                }
                helper.setText(
                    R.id.tv_matchInfoStartTimeByDate,
                    DateUtil.format(time, "HH:mm")
                )
                helper.setText(
                    R.id.tv_matchInfoStartTimeAndMinute,
                    DateUtil.format(time, "MM-dd") + " "
                )
            } catch (e: ParseException) {
                // Catching here means an unparsable time only skips the two time texts, and the
                // rest of the row still binds.
                e.printStackTrace()
            }

            //set比分与比赛状态
            if ("1" == item.match_state || "3" == item.match_state) {
                helper.setText(R.id.tv_matchInfoStatus, item.matchLiveTime)
                helper.setTextColorRes(R.id.tv_matchInfoStatus, R.color.match_status_text_ed)

                helper.setTextColorRes(R.id.tv_matchInfoHomeTeamScore, R.color.match_status_text_ed)
                helper.setTextColorRes(R.id.tv_matchInfoVisitingTeamScore, R.color.match_status_text_ed)

                helper.setText(R.id.tv_matchInfoHomeTeamScore, item.home_score)
                helper.setText(R.id.tv_matchInfoVisitingTeamScore, item.away_score)

                helper.setVisible(R.id.iv_additionalTime, true)
                helper.setTextColorRes(R.id.iv_additionalTime, R.color.match_status_text_ed)
            } else {

                helper.setVisible(R.id.iv_additionalTime, false)
                // match_state is forced non-null here, so a null code throws and ends the bind
                // through the outer catch.
                helper.setText(R.id.tv_matchInfoStatus, FootballCellInfoBean.getMatchStatusName(item.match_state!!))
                val textResId: Int
                // Codes "2" and "5" get the "ed" status colour, and every other non-live code gets
                // "not". For example, "-1" shows its status name in "not" while its scores below
                // use "ed".
                textResId = if("2" == item.match_state || "5" == item.match_state){
                    R.color.match_status_text_ed
                }else{
                    R.color.match_status_text_not
                }
                helper.setTextColorRes(R.id.tv_matchInfoStatus, textResId)

                helper.setTextColorRes(R.id.tv_matchInfoHomeTeamScore, if("-1" == item.match_state
                        || "2" == item.match_state
                        || "5" == item.match_state) R.color.match_status_text_ed else R.color.match_status_text_not)
                helper.setTextColorRes(R.id.tv_matchInfoVisitingTeamScore,if("-1" == item.match_state
                        || "2" == item.match_state
                        || "5" == item.match_state) R.color.match_status_text_ed else R.color.match_status_text_not)


                // Among non-live codes, only "-1", "2" and "5" show both scores and hide vs; any
                // other code hides the scores and shows vs. onTick applies its own list ("0",
                // "-10", "-11", "-14") when it sets score visibility.
                if("-1" == item.match_state
                    || "2" == item.match_state
                    || "5" == item.match_state) {
                    helper.setText(R.id.tv_matchInfoHomeTeamScore, item.home_score)
                    helper.setText(R.id.tv_matchInfoVisitingTeamScore, item.away_score)

                    helper.setGone(R.id.tv_matchInfoTodayScoreVs,true)
                    helper.setGone(R.id.tv_matchInfoHomeTeamScore,false)
                    helper.setGone(R.id.tv_matchInfoVisitingTeamScore,false)
                } else {
                    helper.setGone(R.id.tv_matchInfoTodayScoreVs,false)
                    helper.setGone(R.id.tv_matchInfoHomeTeamScore,true)
                    helper.setGone(R.id.tv_matchInfoVisitingTeamScore,true)

                }




            }

            //半场比分
            val lastHalfScore = String.format(
                "半:%s-%s",
                item.home_score_half,
                item.away_score_half
            )
            // String.format writes a null argument as "null". For example, half scores "1" and "0"
            // give "半:1-0", and corners build the same way.
            helper.setText(R.id.tv_matchInfoHomeTeamScoreHalf, lastHalfScore)

            val corner = String.format("角:%s-%s", item.home_corner, item.away_corner)
            helper.setText(R.id.tv_matchInfoCorner, corner)

            // The shou text is set gone on every bind.
            helper.setGone(R.id.tv_matchInfoHomeTeamShou, true)
            // Each flag is read again on every bind, so a CacheManager change reaches only rows
            // bound after it. Only a value of exactly 1 turns a feature on.
            val isReissue = CacheManager.showSysCards == 1
            val isRanking = CacheManager.showSysRank == 1
            val isEvents = CacheManager.showSysTimeLine == 1


            //主队名字
            val homeTeamBean: TeamBean? = DataCache.instance.getTeam(item.home_id!!)
            try{
                // A missing team makes !! throw, and this catch turns that into an empty name. The
                // logo below then loads null for the same team.
                helper.setText(R.id.tv_matchInfoHomeTeamName, homeTeamBean!!.name_cn)
            }catch (_:Exception) {
                helper.setText(R.id.tv_matchInfoHomeTeamName, "")
            }
            //主队黄牌
            helper.setText(R.id.tv_matchInfoHomeTeamYellowCard, item.home_yellow)
            // Cards show only when the card flag is on and the count is not the string "0". For
            // example, home_yellow "2" with showSysCards 1 shows "2".
            helper.setGone(R.id.tv_matchInfoHomeTeamYellowCard, !isReissue || "0" == item.home_yellow)

            //主队红牌
            helper.setText(R.id.tv_matchInfoHomeTeamRedCard, item.home_red)
            helper.setGone(R.id.tv_matchInfoHomeTeamRedCard, !isReissue || "0" == item.home_red)

            //主队排名
            val homeRank = String.format("[%s]", item.home_rank)
            helper.setText(R.id.tv_matchInfoHomeTeamRank, homeRank)
            // With ranking on, only an empty string hides the rank. For example, home_rank "5"
            // shows "[5]".
            helper.setGone(R.id.tv_matchInfoHomeTeamRank, !isRanking || "" == item.home_rank)

            val team2Bean: TeamBean? = DataCache.instance.getTeam(item.away_id!!)
            try {
                helper.setText(R.id.tv_matchInfoVisitingTeamName,team2Bean!!.name_cn)
            }catch (_:Exception){
                helper.setText(R.id.tv_matchInfoVisitingTeamName, "")
            }
            //客队排名
            val clientRank = String.format("[%s]", item.away_rank)
            helper.setText(R.id.tv_matchInfoVisitingTeamRank, clientRank)
            helper.setGone(R.id.tv_matchInfoVisitingTeamRank, !isRanking || "" == item.away_rank)

            //客队红牌
            helper.setText(R.id.tv_matchInfoVisitingTeamRedCard, item.away_red)
            helper.setGone(R.id.tv_matchInfoVisitingTeamRedCard, !isReissue || "0" == item.away_red)

            //客队黄牌
            helper.setText(R.id.tv_matchInfoVisitingTeamYellowCard, item.away_yellow)
            helper.setGone(R.id.tv_matchInfoVisitingTeamYellowCard, !isReissue || "0" == item.away_yellow)

            //关注图标

            val ivFocused = helper.getView<CheckedImageView>(R.id.iv_focused)
            // The focus icon is set checked on every bind. The events icon then shows only when
            // the events flag is on and match_state is "1", "2", "3" or "4".
            ivFocused.isChecked = true
            helper.setGone(
                R.id.iv_matchInfoEvents,
                (!isEvents ||
                        !ivFocused.isChecked ||
                        ("1" != item.match_state &&
                                "2" != item.match_state &&
                                "3" != item.match_state &&
                                "4" != item.match_state))
            )
            //期号
            helper.setText(R.id.tv_matchOddsIssueNum, item.issue_num)
            // An empty or null issue number removes the view.
            helper.setGone(R.id.tv_matchOddsIssueNum, TextUtils.isEmpty(item.issue_num))

            // In BRVAH, setGone(true) makes a view GONE, while setVisible(false) makes it
            // INVISIBLE and keeps its space. The odds container is gone, but each odds line below
            // still toggles by whether its middle value is non-null.
            helper.setGone(R.id.ll_matchInfoOdds, true)
            helper.setVisible(R.id.tv_matchInfoAsiaOdds, item.handicap_goal != null)
            // For example, handicap_home "0.9", handicap_goal "0.5" and handicap_away "1.0" give
            // "亚:0.9 0.5 1.0". The Europe and over/under lines follow the same pattern.
            val asia = String.format(
                "亚:%s %s %s",
                item.handicap_home,
                item.handicap_goal,
                item.handicap_away
            )
            helper.setText(R.id.tv_matchInfoAsiaOdds, asia)

            helper.setVisible(R.id.tv_matchInfoEuropeOdds, item.europe_draw != null)
            val europe = String.format(
                "欧:%s %s %s",
                item.europe_home,
                item.europe_draw,
                item.europe_away
            )
            helper.setText(R.id.tv_matchInfoEuropeOdds, europe)

            helper.setVisible(R.id.tv_matchInfoUpDownOdds, item.overunder_goal != null)
            val up = String.format(
                "大:%s %s %s",
                item.overunder_up,
                item.overunder_goal,
                item.overunder_down
            )
            helper.setText(R.id.tv_matchInfoUpDownOdds, up)

            helper.setGone(R.id.tv_extra, TextUtils.isEmpty(item.exterStr))
            helper.setText(R.id.tv_extra, item.exterStr)

            onShowPlayType(item, helper)

            // One RequestOptions serves both logos, and the team icon covers the loading,
            // null-model and failed cases.
            var requestOptions: RequestOptions
            requestOptions = RequestOptions()
                .placeholder(R.drawable.team_icon)
                .fallback(R.drawable.team_icon)
                .error(R.drawable.team_icon)
            var view = helper.getView<ImageView>(R.id.ivMatchInfoHomeTeamIcon)
            // A missing home or away team loads a null logo, which shows the fallback icon.
            Glide.with(helper.itemView.context)
                .load(homeTeamBean?.logo)
                .apply(requestOptions)
                .into(view)

            view = helper.getView(R.id.ivMatchInfoVisitingTeamIcon)
            Glide.with(helper.itemView.context)
                .load(team2Bean?.logo)
                .apply(requestOptions)
                .into(view)

            // This runs last, so a failure inside it can only skip event icons. The progress and
            // the cleared containers are set before array!! can throw.
            addEventView(helper, item)
        }catch (_:Exception){ }



    }
    /**
     * BRVAH calls this to create the load-more module, and here it returns a plain
     * BaseLoadMoreModule for this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule  {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
    /**
     * Sets the timeline progress, empties both event containers, stamps each with a new token,
     * then posts one callback per event. Posting waits until layout, because addEventImage needs
     * measuredWidth. The tag check skips callbacks whose container has been re-tagged by a later
     * bind, so icons from an earlier match are not added.
     */
    private fun addEventView(helper: BaseViewHolder, item: FootballCellInfoBean) {
        val array = item.footballScheduleEvent
        val pb = helper.getView<ProgressBar>(R.id.pb_matchTime)
        pb.progress = item.progress
        val bindToken = Any()
        // Clearing and tagging must come before the posts, so every callback below captures the
        // token now on its layout.
        helper.getView<ConstraintLayout>(R.id.cl_matchTime_home).apply { removeAllViews(); tag = bindToken }
        helper.getView<ConstraintLayout>(R.id.cl_matchTime_away).apply { removeAllViews(); tag = bindToken }
        // A null event list throws here and is caught in convert. An empty list leaves both
        // containers cleared.
        val length = array!!.size
        if (length > 0) {
            for (i in 0 until length) {
                val bean = array[i]
                val _id: Int
                // if_home 1 puts the event on the home container, and any other value, including
                // 0, puts it on the away container.
                _id = if (bean.if_home == 1) {
                    R.id.cl_matchTime_home
                } else {
                    R.id.cl_matchTime_away
                }
                val layout = helper.getView<ConstraintLayout>(_id)
                layout.post {
                    if (layout.tag === bindToken) {
                        addEventImage(
                            pb,
                            layout,
                            _id,
                            bean
                        )
                    }
                }
            }
        }
    }

    /**
     * 添加事件view ,比如点球、进球、点卡
     */
    private fun addEventImage(
        pb: ProgressBar,
        layout: ConstraintLayout,
        _id: Int,
        bean: FootballScheduleEventBean
    ) {
        // Converts happen_time into a fraction of the bar's max. For example, 45 with max 90 gives
        // 0.5.
        val progress = bean.happen_time.toFloat() * 1.0f / pb.max.toFloat()
        // Scales that fraction to the container's measured width. For example, 0.5 of a 600px
        // container gives 300.
        val translationX = Math.round((layout.measuredWidth).toFloat() * progress)
        val imageView = ImageView(layout.context)
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Anchors the icon to the top and start of the container itself, since _id is the
        // container's own id.
        layoutParams.topToTop = _id
        layoutParams.startToStart = _id
        // Pulls the start margin back by 9dp converted to pixels. At density 2, 300px becomes
        // 282px; the margin is computed once and not updated later.
        layoutParams.setMarginStart(
            translationX - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9f,
                layout.context.resources.displayMetrics
            ).toInt()
        )
        imageView.layoutParams = layoutParams
        // Kinds not listed in getImageName give resource 0, so the ImageView is added without an
        // image.
        imageView.setImageResource(getImageName(bean.kind))
        layout.addView(imageView)
    }

    /**
     * 显示让球、独赢玩法
     */
    private fun onShowPlayType(bean: FootballCellInfoBean, holder: BaseViewHolder) {
        // The sp badge takes priority when is_sp is 1 and SportsConfig.isRestricted is false for
        // this context. Otherwise is_dh picks one of the other two badges.
        val showOnlyDh = bean.is_sp == 1 && !SportsConfig.isRestricted(context)
        val showDh = bean.is_dh != 1
        // 让球
        holder.setVisible(R.id.tv_matchInfoPlayTypeHandAndGo, !showOnlyDh && showDh)
        // 独赢
        holder.setVisible(R.id.tv_matchInfoPlayTypeNoHandAndGo, !showOnlyDh && !showDh)
        // Exactly one of the three badges is visible, and the others are INVISIBLE but keep their
        // space. For example, is_sp 0 and is_dh 1 give showOnlyDh false and showDh false, so only
        // NoHandAndGo shows.
        holder.setVisible(R.id.tv_matchInfoPlayTypeOnlySpBasketBall, showOnlyDh)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        val tickManager = TickManager()
        tickManager.removeOnTickListener(this)
    }

    /**
     * 时钟刷新
     */
    override fun onTick() {
        // Each tick walks every data item but touches only rows with a bound view, since
        // getViewByPosition gives null otherwise. The index i serves as both the data index and
        // the adapter position.
        countTime++
        var i = 0
        val length = getDefItemCount()
        while (i < length) {
            val bean = data[i]
            if (bean != null) {
                if ("1" == bean.match_state || "3" == bean.match_state) {
                    val minuteTime = getViewByPosition(i, R.id.iv_additionalTime) as TextView?
                    if (minuteTime != null) {
                        // Live codes flip the additional-time mark between visible and invisible
                        // on each tick, which makes it blink. Every other code keeps it invisible.
                        minuteTime.visibility = if (minuteTime.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                    }
                } else {
                    val minuteTime = getViewByPosition(i, R.id.iv_additionalTime) as TextView?
                    if (minuteTime != null) {
                        minuteTime.visibility = View.INVISIBLE
                    }
                }
                // Codes "0", "-10", "-11" and "-14" hide both scores and show vs. Every other code
                // writes the bean's current home_score and away_score, shows them and hides vs.
                if ("0" == bean.match_state ||
                    "-10" == bean.match_state ||
                    "-11" == bean.match_state ||
                    "-14" == bean.match_state
                ) {
                    val score = getViewByPosition(i, R.id.tv_matchInfoHomeTeamScore) as TextView?
                    if (score != null) {
                        score.visibility = View.GONE
                    }
                    val visitor = getViewByPosition(i, R.id.tv_matchInfoVisitingTeamScore) as TextView?
                    if (visitor != null) {
                        visitor.visibility = View.GONE
                    }
                    val vs = getViewByPosition(i, R.id.tv_matchInfoTodayScoreVs) as TextView?
                    vs?.visibility = View.VISIBLE
                } else {
                    val score = getViewByPosition(i, R.id.tv_matchInfoHomeTeamScore) as TextView?
                    if (score != null) {
                        score.text = bean.home_score
                        score.visibility = View.VISIBLE
                    }
                    val visitor =
                        getViewByPosition(i, R.id.tv_matchInfoVisitingTeamScore) as TextView?
                    if (visitor != null) {
                        visitor.text = bean.away_score
                        visitor.visibility = View.VISIBLE
                    }
                    val vs = getViewByPosition(i, R.id.tv_matchInfoTodayScoreVs) as TextView?
                    vs?.visibility = View.GONE
                }

                //更新状态
                if (countTime == 30) {
                    // Only on the 30th tick, live rows get fresh matchLiveTime text and progress,
                    // and other rows get their status name in the same colours convert uses.
                    if ("1" == bean.match_state
                        || "3" == bean.match_state
                    ) {
                        val status = getViewByPosition(i, R.id.tv_matchInfoStatus) as TextView?
                        if (status != null) {
                            status.text = bean.matchLiveTime
                            status.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.match_status_text_ed
                                )
                            )
                        }

                        //更新比赛进度
                        val pb = getViewByPosition(i, R.id.pb_matchTime) as ProgressBar?
                        if (pb != null) {
                            pb.progress = bean.progress
                        }
                    } else {
                        val status = getViewByPosition(i, R.id.tv_matchInfoStatus) as TextView?
                        if (status != null) {
                            // A null match_state throws here, and nothing in onTick catches it.
                            status.text = FootballCellInfoBean.getMatchStatusName(
                                bean.match_state!!
                            )
                            status.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    if ("2" == bean.match_state || "5" == bean.match_state) R.color.match_status_text_ed else R.color.match_status_text_not
                                )
                            )
                        }
                    }
                }
            }
            ++i
        }
        // Resetting after the loop lets every row see countTime 30 in the same pass. The next
        // refresh then comes 30 ticks later.
        if (countTime == 30) {
            countTime = 0
        }
    }

    private fun getImageName(matchEventKind: Int): Int {
        // Maps an event kind code to its icon drawable. Unlisted kinds such as 4 or 10 fall
        // through to 0.
        when (matchEventKind) {
            1 -> return R.drawable.icon_red_card
            2 -> return R.drawable.icon_own_goal
            3 -> return R.drawable.icon_good_ball
            7 -> return R.drawable.icon_two_yellow_red_card
            8 -> return R.drawable.icon_yellow_card
            9 -> return R.drawable.icon_penalty_ball
            11 -> return R.drawable.icon_penalty_miss
            13 -> return R.drawable.icon_var
            20 -> return R.drawable.icon_exchange
        }
        return 0
    }
    companion object {
        private const val TAG = "MatchFocuseAdapter"
    }

}
