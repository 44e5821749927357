/*
 * Binds a sectioned list of football match rows and a banner row, and keeps live rows updating
 * from a periodic tick. The full convert fills a match row from its FootballCellInfoBean, league
 * and team lookups in DataCache, and display switches in CacheManager. The payload convert redraws
 * only the collection, timeline or score and card parts. onTick reaches on-screen views through
 * getViewByPosition: it blinks the live marker on every call and rewrites status text and progress
 * on every tenth call. The constructor registers with TickManager and with the owner's lifecycle,
 * and both are removed on ON_DESTROY.
 */
package net.galvoria.dqb.ui.main.match.all

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.widgets.CheckedImageView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import java.text.ParseException
import kotlin.math.roundToInt
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.BannerBean
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.ui.main.match.bean.valueColor
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import util.SportsConfig
import util.TickManager

/**
 * 滚球 适配
 */
class MatchLiveAdapter(
    private val lifecycleOwner: LifecycleOwner, // 生命周期所有者
    private var onBannerListener: OnBannerListener<*>?, //Banner监听
    layoutResId: Int //布局Id
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.layout_header_view, null),
    TickManager.TickListener {
    /**
     * View-type and payload codes. The two cell types must equal the itemType values carried by
     * LiveBattleSectionEntity. The payload codes are matched in the payload convert, which casts
     * every payload to Int.
     */
    companion object {
        /**
         * Match rows use the layoutResId given to the constructor. Section headers use
         * layout_header_view, which is passed to the superclass.
         */
        const val ITEM_MATCH_CELL = 5000
        const val ITEM_BANNER_CELL = 5001

        // 二级payload
        const val ITEM_ATTACH_PAYLOAD = 900
        /**
         * Payload that re-evaluates the timeline icon and redraws team logos and event icons.
         */
        const val ITEM_SCHEDULE_PAYLOAD = 901
        /**
         * Payload that refreshes card counts and scores only.
         */
        const val ITEM_MATCHINFO_PAYLOAD = 902
    }

    // 生命周期观察
    private var lifecycleEventObserver: LifecycleEventObserver? = null
    /**
     * Counts onTick calls. It is reset to 0 once it reaches 10, so between ticks it stays within
     * 0..9, and the call that raises it to 10 does the slower status refresh.
     */
    private var countTime = 0 //回调次数

    /**
     * Registers both item layouts before any binding happens, so rows of either type can be
     * created.
     */
    init {
        addItemType(ITEM_MATCH_CELL, layoutResId)
        addItemType(ITEM_BANNER_CELL, R.layout.item_header_banner)
        // 页面销毁时移除定时器回调和生命周期观察
        lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // On destroy, tick callbacks are removed first, so onTick stops calling
                // getViewByPosition. The observer then unregisters itself.
                TickManager().removeOnTickListener(this)
                lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver!!)
            }
        }
        // The field is assigned before it is added, so the lambda's self-removal with !! always
        // finds a non-null observer.
        lifecycleOwner.lifecycle.addObserver((lifecycleEventObserver)!!)
        // From here on, onTick runs for every tick until the owner reaches ON_DESTROY.
        TickManager().addOnTickListener(this)
    }

    /**
     * 向进度条添加图片标志
     */
    private fun addEventImage(
        progressBar: ProgressBar,
        progressLayout: RelativeLayout,
        isVertical: Int,
        event: FootballScheduleEventBean
    ) {
        //比赛时间占比
        val offset = event.happen_time * 1.0f / progressBar.max
        //获取进度条宽度
        var progressWidth = progressLayout.measuredWidth
        // 计算图片进度 = 比赛时间占比 * 进度条总宽度
        val marginLeft = (progressWidth * offset).roundToInt()
        // 新建图片对象
        val ivImage = ImageView(progressLayout.context)
        // 设置宽高
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 设置margin
        lp.leftMargin =
            marginLeft - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9f,
                progressLayout.context.resources.displayMetrics
            ).toInt()
        // The icon's horizontal position comes from happen_time as a share of progressBar.max,
        // applied to the container's measured width and then shifted 9dp left. Example:
        // happen_time 45, max 90, width 600px gives offset 0.5 and margin 300. At density 3 the
        // 9dp shift is 27px, so leftMargin is 273. The icon comes from getImageName; a kind it
        // does not map yields 0.
        val imageName = getImageName(event.kind)
        // 把图片放进去
        ivImage.setImageResource(imageName)
        // 把ImageView加到布局中
        progressLayout.addView(ivImage, lp)
    }

    /**
     * 向进度条添加事件
     */
    private fun addEventView(helper: BaseViewHolder, footBallBean: FootballCellInfoBean) {
        // Event icons are positioned against this progress bar. happen_time and getProgress must
        // therefore be on the scale of the bar's max.
        val eventList = footBallBean.getFootballScheduleEvent()
        val progressBar: ProgressBar = helper.getView(R.id.pbEvent)
        progressBar.progress = footBallBean.getProgress()
        //主队
        val homeLayout: RelativeLayout = helper.getView(R.id.homeRL)
        // Recycled rows still hold the icons from their previous bind; clearing both containers
        // stops icons from stacking on rebind.
        homeLayout.removeAllViews()
        //客队
        val awayLayout: RelativeLayout = helper.getView(R.id.awayRL)
        awayLayout.removeAllViews()
        // A null event list throws here. In the full bind the outer catch turns that into a toast.
        if (eventList!!.size > 0) {
            for (i in eventList.indices) {
                // Each icon is posted to its container's queue, so measuredWidth is read after
                // layout. Before layout the width can be 0, which would put every icon at the 9dp
                // left offset. The target id is passed as the isVertical argument.
                val event = eventList[i]
                //主
                var target = R.id.homeRL
                // Only if_home == 1 goes to the home container; any other value, including 0, goes
                // to the away container.
                if (event.if_home != 1) {
                    target = R.id.awayRL
                }
                // 获取需要添加图片的view
                val progressLayout: RelativeLayout = helper.getView(target)
                // 添加事件图片
                progressLayout.post { addEventImage(progressBar, progressLayout, target, event) }
            }
        }
    }

    /**
     * banner图片地址
     */
    private fun getBannerUrl(list: List<BannerBean>): List<String> {
        // Collects each banner's cover1 in list order. An empty list gives an empty list.
        val urls: MutableList<String> = ArrayList()
        for (i in list.indices) {
            urls.add(list[i].cover1)
        }
        return urls
    }

    /**
     * 获取比赛事件图片
     */
    private fun getImageName(kind: Int): Int {
        // Only kinds 1, 2, 3, 7, 8, 9, 11, 13 and 20 map to a value. Any other kind keeps the
        // initial 0, and the caller passes that straight to setImageResource.
        var imageName = 0
        when (kind) {
            1 -> {
                imageName = R.drawable.ic_live_goal
            }
            2 -> {
                imageName = R.drawable.ic_live_red_card
            }
            3 -> {
                imageName = R.drawable.ic_live_yellow_card
            }
            7 -> {
                imageName = R.drawable.ic_live_penalty
            }
            8 -> {
                imageName = R.drawable.ic_live_own_goal
            }
            9 -> {
                imageName = R.drawable.ic_live_two_yellow
            }
            11 -> {
                imageName = R.drawable.ic_live_substitution
            }
            13 -> {
                imageName = R.drawable.ic_live_penalty_miss
            }
            20 -> {
                imageName = R.drawable.ic_live_corner
            }
        }
        return imageName
    }

    /**
     * 定时器回调
     */
    override fun onTick() {
        // The counter is incremented before the loop, so the tenth call sees exactly 10 for every
        // row.
        countTime++
        val count = getDefItemCount()
        // Walks data indices as positions. getViewByPosition returns null for rows that are not on
        // screen, which is why every view lookup below is null-checked.
        for (i in 0 until count) {
            val itemData = data[i]
            // Header and banner entries carry no FootballCellInfoBean; skipping them keeps the
            // cast on the next lines from failing.
            if (itemData.isHeader) continue
            if (itemData.itemType == ITEM_BANNER_CELL) continue
            val footBallBean = itemData.`object` as FootballCellInfoBean

            // 显示红点
            if (("1" == footBallBean.match_state) || ("3" == footBallBean.match_state)) {
                val tvLive = getViewByPosition(
                    i,
                    R.id.tvLive
                ) as TextView?
                if (tvLive != null) {
                    val visibility = tvLive.visibility
                    tvLive.visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                }
            } else {
                val tvLive = getViewByPosition(
                    i,
                    R.id.tvLive
                ) as TextView?
                tvLive?.visibility = View.INVISIBLE
            }

            // 每10次回调刷新一次状态和进度条
            if (countTime == 10) {
                // Every tenth tick, non-live rows get their status name, red for "2" and "5" and
                // grey otherwise, and red scores for "-1". Live rows get the running match time
                // and a new progress value.
                if (("1" != footBallBean.match_state) && ("3" != footBallBean.match_state)) {
                    val tvTime =
                        getViewByPosition(i, R.id.tvTime) as TextView?
                    if (tvTime != null) {
                        tvTime.text = FootballCellInfoBean.getMatchStatusName(footBallBean.match_state!!)
                        tvTime.setTextColor(
                            if (("2" == footBallBean.match_state) || ("5" == footBallBean.match_state))
                                ContextCompat.getColor(context, R.color.cff3b3b)
                            else
                                ContextCompat.getColor(context, R.color.c999999)
                        )
                    }
                    val tvHomeScore = getViewByPosition(
                        i,
                        R.id.tvHomeScore
                    ) as TextView?
                    if ((tvHomeScore != null) && ("-1" == footBallBean.match_state)) {
                        tvHomeScore.setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                    val tvAwayScore = getViewByPosition(
                        i,
                        R.id.tvAwayScore
                    ) as TextView?
                    if ((tvAwayScore != null) && ("-1" == footBallBean.match_state)) {
                        tvAwayScore.setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                } else {
                    val tvTime =
                        getViewByPosition(i, R.id.tvTime) as TextView?
                    if (tvTime != null) {
                        tvTime.text = footBallBean.getMatchLiveTime()
                        tvTime.setTextColor(ContextCompat.getColor(context, R.color.cff3b3b))
                    }
                    val pbEvent =
                        getViewByPosition(
                            i,
                            R.id.pbEvent
                        ) as ProgressBar?
                    pbEvent?.progress = footBallBean.getProgress()
                }
            }
        }
        // The reset comes after the loop so that every row on this tick saw the same count. Using
        // >= keeps the counter bounded.
        if (countTime >= 10) {
            countTime = 0
        }
    }

    /**
     * 设置玩法投注
     */
    private fun onShowPlayType(footBallBean: FootballCellInfoBean, helper: BaseViewHolder) {
        // Exactly one of the three play-type labels ends up visible. SP wins only when is_sp == 1
        // and SportsConfig reports no support; otherwise DN wins when is_dh == 1; otherwise MA is
        // shown. Example: is_sp 1, is_dh 1 with support present gives DN.
        var isMA = false
        var isDN = false
        var isSP = false
        if (footBallBean.is_sp == 1 && !SportsConfig.isRestricted(context)) {
            isSP = true
        } else if (footBallBean.is_dh == 1) {
            isDN = true
        } else {
            isMA = true
        }
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so the hidden labels
        // still take up space.
        helper.setVisible(R.id.tvPlayType, isMA)
        helper.setVisible(R.id.tvPlayDN, isDN)
        helper.setVisible(R.id.tvPlaySP, isSP)
    }

    /**
     * 设置banner
     */
    private fun initBanner(banner: Banner<*, *>, dataList: List<BannerBean>) {
    }

    /**
     * 绑定参数
     */
    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {}

    /**
     * 绑定参数
     */
    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // Any exception thrown while binding ends the bind with a short toast showing the
        // exception text. Views already set stay as they are.
        try {
            when (item.itemType) {
                ITEM_BANNER_CELL -> {
                    val recommendList: List<BannerBean> =
                        item.`object` as List<BannerBean>
                    val banner: Banner<*, *> = helper.getView(R.id.banner)
                    // A banner that already has an adapter has been set up before, so rebinding
                    // that row does nothing.
                    if (banner.adapter != null) {
                        return
                    }
                    initBanner(banner, recommendList)
                }
                ITEM_MATCH_CELL -> {
                    val footBallBean = item.`object` as FootballCellInfoBean

                    //联赛
                    val league: LeagueBean? =
                        DataCache.instance.getLeague(footBallBean.league_id!!)
                    // When the league is not cached, tvGameName's text and colour are left
                    // untouched.
                    if (league != null) {
                        //名称
                        helper.setText(R.id.tvGameName, league.name_cn_short)
                        //颜色
                        helper.setTextColor(R.id.tvGameName, ColorUtil.parseColor(league.color))
                    }

                    try {
                        // 开赛时间
                        var time = footBallBean.match_time
                        // An empty or "0" match_time falls back to start_time_1. A ParseException
                        // from either format call is caught here, so binding still continues with
                        // the scores.
                        if (TextUtils.isEmpty(time) || "0" == time) {
                            time = footBallBean.start_time_1
                        }
                        helper.setText(R.id.tvMatchTime, DateUtil.format(time, "HH:mm"))
                        helper.setText(R.id.tvBeginDate, DateUtil.format(time))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // In live states the time, both scores and the live marker are red, and scores
                    // replace the begin time. In every other state the status name is shown.
                    // States "2" and "5" colour time and scores red; others use grey time and
                    // text6 scores.
                    if (("1" == footBallBean.match_state) || ("3" == footBallBean.match_state)) {
                        helper.setText(R.id.tvTime, footBallBean.getMatchLiveTime())
                        helper.setTextColorRes(R.id.tvTime, R.color.cff3b3b)
                        helper.setTextColorRes(R.id.tvHomeScore, R.color.cff3b3b)
                        helper.setTextColorRes(R.id.tvAwayScore, R.color.cff3b3b)
                        helper.setText(R.id.tvHomeScore, footBallBean.home_score)
                        helper.setText(R.id.tvAwayScore, footBallBean.away_score)
                        helper.setVisible(R.id.tvLive, true)
                        helper.setTextColorRes(R.id.tvLive, R.color.cff3b3b)
                        helper.setGone(R.id.tvBeginTime, true)
                        helper.setGone(R.id.tvHomeScore, false)
                        helper.setGone(R.id.tvAwayScore, false)
                    } else {
                        helper.setVisible(R.id.tvLive, false)
                        helper.setText(R.id.tvTime, FootballCellInfoBean.getMatchStatusName(footBallBean.match_state!!))
                        helper.setTextColorRes(
                            R.id.tvTime,
                            if (("2" == footBallBean.match_state) || ("5" == footBallBean.match_state)) R.color.cff3b3b else R.color.c999999
                        )
                        helper.setTextColorRes(
                            R.id.tvHomeScore,
                            if (("2" == footBallBean.match_state) || ("5" == footBallBean.match_state)) R.color.cff3b3b else R.color.text6
                        )
                        helper.setTextColorRes(
                            R.id.tvAwayScore,
                            if (("2" == footBallBean.match_state) || ("5" == footBallBean.match_state)) R.color.cff3b3b else R.color.text6
                        )
                        // States "-1", "2" and "5" show the scores. All other non-live states hide
                        // the scores and show tvBeginTime instead.
                        if (("-1" == footBallBean.match_state) || ("2" == footBallBean.match_state) || ("5" == footBallBean.match_state)) {
                            helper.setGone(R.id.tvBeginTime, true)
                            helper.setGone(R.id.tvHomeScore, false)
                            helper.setGone(R.id.tvAwayScore, false)
                            // 主队比分
                            helper.setText(R.id.tvHomeScore, footBallBean.home_score)
                            // 客队比分
                            helper.setText(R.id.tvAwayScore, footBallBean.away_score)
                        } else {
                            helper.setGone(R.id.tvBeginTime, false)
                            helper.setGone(R.id.tvHomeScore, true)
                            helper.setGone(R.id.tvAwayScore, true)
                        }
                    }
                    // Placed after the branch so that state "-1" ends with red scores, overriding
                    // the text6 colour just set.
                    if ("-1" == footBallBean.match_state) {
                        helper.setTextColorRes(R.id.tvHomeScore, R.color.red)
                        helper.setTextColorRes(R.id.tvAwayScore, R.color.red)
                    }
                    // The event strip is gone when plan_total is 0. llCloseSale is always gone in
                    // a full bind.
                    helper.setGone(R.id.llEvent, footBallBean.plan_total == 0)
                    helper.setGone(R.id.llCloseSale, true)

                    // 半场比分
                    val halfScore =
                        String.format("半:%s-%s", footBallBean.home_score_half, footBallBean.away_score_half)
                    helper.setText(R.id.tvHalfScore, halfScore)
                    // 角球比分
                    val cornerScore =
                        String.format("角:%s-%s", footBallBean.home_corner, footBallBean.away_corner)
                    helper.setText(R.id.tvCornerScore, cornerScore)
                    // The half-time and corner texts are always set, but they are made INVISIBLE
                    // for states "0" and "-14".
                    helper.setVisible(R.id.tvHalfScore, ("0" != footBallBean.match_state) && ("-14" != footBallBean.match_state))
                    helper.setVisible(R.id.tvCornerScore, ("0" != footBallBean.match_state) && ("-14" != footBallBean.match_state))

                    // Display switches from CacheManager; a stored value of 1 turns each feature
                    // on.
                    val sysCards: Boolean = CacheManager.showSysCards == 1
                    val sysRank: Boolean = CacheManager.showSysRank == 1
                    val sysTimeLine: Boolean = CacheManager.showSysTimeLine == 1
                    val sysLang: Boolean = CacheManager.showSysLang == 1

                    // 主队
                    val homeTeam: TeamBean? = DataCache.instance.getTeam(footBallBean.home_id!!)
                    // 主队名称
                    try {
                        // sysLang chooses name_cn, otherwise name_big. A team missing from
                        // DataCache throws at !!, and the catch blanks the name.
                        helper.setText(R.id.tvHomeName, if (sysLang) homeTeam!!.name_cn else homeTeam!!.name_big)
                    } catch (e: Exception) {
                        helper.setText(R.id.tvHomeName, "")
                    }

                    // 主队黄牌
                    helper.setText(R.id.tvHomeYellowCard, footBallBean.home_yellow)
                    // A card count is hidden when cards are switched off or when the count is "0".
                    helper.setGone(R.id.tvHomeYellowCard, !sysCards || ("0" == footBallBean.home_yellow))

                    // 主队红牌
                    helper.setText(R.id.tvHomeRedCard, footBallBean.home_red)
                    helper.setGone(R.id.tvHomeRedCard, !sysCards || ("0" == footBallBean.home_red))

                    // 主队排名
                    helper.setText(
                        R.id.tvHomeRank,
                        String.format(
                            "[%s]",
                            footBallBean.home_rank
                        )
                    )
                    // The rank shows as brackets around the value, so home_rank "3" shows as [3].
                    // It is hidden when ranks are off or when the value is null or empty.
                    helper.setGone(R.id.tvHomeRank, !sysRank || (footBallBean.home_rank == null) || ("" == footBallBean.home_rank))
                    // 客队
                    val guestTeam: TeamBean? = DataCache.instance.getTeam(footBallBean.away_id!!)
                    // 客队名称
                    try {
                        helper.setText(R.id.tvAwayName, if (sysLang) guestTeam!!.name_cn else guestTeam!!.name_big)
                    } catch (e: Exception) {
                        helper.setText(R.id.tvAwayName, "")
                    }
                    // 客队排名
                    helper.setText(
                        R.id.tvAwayRank,
                        String.format(
                            "[%s]",
                            footBallBean.away_rank
                        )
                    )
                    helper.setGone(R.id.tvAwayRank, !sysRank || (footBallBean.away_rank == null) || ("" == footBallBean.away_rank))
                    // 客队红牌
                    helper.setText(R.id.tvAwayRedCard, footBallBean.away_red)
                    helper.setGone(R.id.tvAwayRedCard, !sysCards || ("0" == footBallBean.away_red))
                    // 客队黄牌
                    helper.setText(R.id.tvAwayYellowCard, footBallBean.away_yellow)
                    helper.setGone(R.id.tvAwayYellowCard, !sysCards || ("0" == footBallBean.away_yellow))

                    val iv: CheckedImageView = helper.getView(R.id.ivCollect)
                    iv.isChecked = (footBallBean.is_attach == 1)

                    // The timeline icon shows only when the switch is on, the match is collected
                    // (is_attach 1) and the state is "1" to "4". Example: state "2", collected,
                    // switch on gives a visible icon.
                    helper.setGone(R.id.ivTimeLine, !sysTimeLine || !iv.isChecked || (("1" != footBallBean.match_state) && ("2" != footBallBean.match_state) && ("3" != footBallBean.match_state) && ("4" != footBallBean.match_state)))
                    val dateType: Int = CacheManager.allDataType
                    val dataType = footBallBean.is_attach
                    // ivSource shows when the match is collected or when getAllDataType is 1, as in
                    // the attach payload.
                    helper.setGone(R.id.ivSource, !((dataType == 1) || (dateType == 1)))

                    //-------------------------玩法-----------------------------
                    // 投注期号
                    helper.setText(R.id.issueNumberTv, footBallBean.issue_num)
                    // The issue number is hidden when it is null or empty.
                    helper.setGone(R.id.issueNumberTv, TextUtils.isEmpty(footBallBean.issue_num))

                    // 让球
                    helper.setVisible(R.id.llLet, footBallBean.handicap_goal != null)
                    // Each odds value is wrapped in a font tag coloured from the matching sp
                    // field's valueColor. A null sp field throws at !!, which reaches the outer
                    // catch. The string is built even when llLet is made invisible because
                    // handicap_goal is null.
                    val letFormat = String.format(
                        "亚:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
                        ContextCompat.getColor(context, footBallBean.yp_sp_win!!.valueColor),
                        footBallBean.handicap_home, ContextCompat.getColor(
                            context,
                            footBallBean.yp_pk_goal!!.valueColor
                        ), footBallBean.handicap_goal,
                        ContextCompat.getColor(context, footBallBean.yp_sp_lose!!.valueColor),
                        footBallBean.handicap_away
                    )
                    helper.setText(R.id.llLet, HtmlCompat.fromHtml(letFormat, HtmlCompat.FROM_HTML_MODE_LEGACY))

                    //欧赔
                    helper.setVisible(R.id.llEurope, footBallBean.europe_draw != null)
                    // European odds are built the same way; the row is visible only when
                    // europe_draw is non-null.
                    val europeFormat = String.format(
                        "欧:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
                        ContextCompat.getColor(context, footBallBean.op_sp_win!!.valueColor),
                        footBallBean.europe_home, ContextCompat.getColor(
                            context,
                            footBallBean.op_sp_draw!!.valueColor
                        ), footBallBean.europe_draw,
                        ContextCompat.getColor(context, footBallBean.op_sp_lose!!.valueColor),
                        footBallBean.europe_away
                    )
                    helper.setText(R.id.llEurope, HtmlCompat.fromHtml(europeFormat, HtmlCompat.FROM_HTML_MODE_LEGACY))

                    //大小
                    helper.setVisible(R.id.llSize, footBallBean.overunder_goal != null)
                    // Over/under odds are built the same way; the row is visible only when
                    // overunder_goal is non-null.
                    val sizeFormat = String.format(
                        "大:<font color=\"%s\">%s</font> <font color=\"%s\">%s</font> <font color=\"%s\">%s</font>",
                        ContextCompat.getColor(context, footBallBean.dx_sp_win!!.valueColor),
                        footBallBean.overunder_up, ContextCompat.getColor(
                            context,
                            footBallBean.dx_sp_draw!!.valueColor
                        ), footBallBean.overunder_goal,
                        ContextCompat.getColor(context, footBallBean.dx_sp_lose!!.valueColor),
                        footBallBean.overunder_down
                    )
                    helper.setText(R.id.llSize, HtmlCompat.fromHtml(sizeFormat, HtmlCompat.FROM_HTML_MODE_LEGACY))

                    //额外字串
                    helper.setGone(R.id.exterStr, TextUtils.isEmpty(footBallBean.exterStr))
                    // exterStr is hidden when it is null or empty and shown as-is otherwise.
                    helper.setText(R.id.exterStr, footBallBean.exterStr)

                    // 显示玩法投注
                    onShowPlayType(footBallBean, helper)

                    // This relies on the ivTimeLine visibility set earlier in this bind, so logos
                    // and event icons load only for rows whose timeline icon shows.
                    if (helper.getView<View>(R.id.ivTimeLine).visibility == View.VISIBLE) {
                        val requestOptions = RequestOptions()
                            .placeholder(R.drawable.main_pic18)
                            .fallback(R.drawable.main_pic18)
                            .error(R.drawable.main_pic18)
                        //加载主队图标
                        val homePic =
                            helper.getView<ImageView>(R.id.homePic)
                        try {
                            // Glide shows main_pic18 while loading, for a null logo, and on error.
                            // A null team throws at !!, and the empty catch leaves the previous
                            // image in place.
                            Glide.with(helper.itemView.context).load(homeTeam!!.logo).apply(requestOptions).into(homePic)
                        } catch (e: Exception) {
                        }

                        //加载客队图标
                        val awayPic =
                            helper.getView<ImageView>(R.id.awayPic)
                        try {
                            Glide.with(helper.itemView.context).load(guestTeam!!.logo).apply(requestOptions).into(awayPic)
                        } catch (e: Exception) {
                        }

                        // Rebuilds the progress value and event icons for the row.
                        addEventView(helper, footBallBean)
                    }
                }
            }
        } catch (e: Exception) {
            // Reports the failure as a short toast.
            Toast.makeText(context.applicationContext, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 分片布局
     */
    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity, payloads: List<Any>) {
        // The adapter calls this overload for partial updates. The entry is cast to
        // FootballCellInfoBean without checking its type. Payloads are applied in list order, and
        // integers that match no code are ignored.
        val footBallBean = item.`object` as FootballCellInfoBean
        for (type in payloads) {
            when (type as Int) {
                ITEM_ATTACH_PAYLOAD -> {
                    val iv: CheckedImageView =
                        helper.getView(R.id.ivCollect)
                    iv.isChecked = (footBallBean.is_attach == 1)
                    val dateType: Int = CacheManager.allDataType
                    val dataType = footBallBean.is_attach
                    // ivSource shows when the match is collected or when getAllDataType is 1.
                    // Example: is_attach 0 with data type 2 keeps it gone.
                    helper.setGone(R.id.ivSource, !((dataType == 1) || (dateType == 1)))
                }

                ITEM_SCHEDULE_PAYLOAD -> {
                    val isTimeLine: Boolean = CacheManager.showSysTimeLine == 1
                    val iv: CheckedImageView =
                        helper.getView(R.id.ivCollect)
                    // Same rule as the full bind, except collection is read from ivCollect's
                    // current checked state. When ITEM_ATTACH_PAYLOAD comes earlier in the same
                    // list, this sees its update.
                    helper.setGone(R.id.ivTimeLine, !isTimeLine || !iv.isChecked || (("1" != footBallBean.match_state) && ("2" != footBallBean.match_state) && ("3" != footBallBean.match_state) && ("4" != footBallBean.match_state)))
                    if (helper.getView<View>(R.id.ivTimeLine).visibility == View.VISIBLE) {
                        val requestOptions = RequestOptions()
                            .placeholder(R.drawable.main_pic18)
                            .fallback(R.drawable.main_pic18)
                            .error(R.drawable.main_pic18)
                        //加载主队图标
                        val homeTeam = DataCache.instance.getTeam(footBallBean.home_id!!)
                        // Unlike the full bind, a missing team here skips the logo load instead of
                        // throwing.
                        if (homeTeam != null) {
                            val homePic =
                                helper.getView<ImageView>(R.id.homePic)
                            Glide.with(helper.itemView.context).load(homeTeam.logo).apply(requestOptions).into(homePic)
                        }

                        //加载客队图标
                        val guestTeam = DataCache.instance.getTeam(footBallBean.away_id!!)
                        if (guestTeam != null) {
                            val awayPic =
                                helper.getView<ImageView>(R.id.awayPic)
                            Glide.with(helper.itemView.context).load(guestTeam.logo).apply(requestOptions).into(awayPic)
                        }
                        addEventView(helper, footBallBean)
                    }
                }

                ITEM_MATCHINFO_PAYLOAD -> {
                    // Refreshes cards under the same visibility rule as the full bind. Scores are
                    // then always shown and the begin time hidden, whatever the match state.
                    val sysCards: Boolean = CacheManager.showSysCards == 1
                    // 主队黄牌
                    helper.setText(R.id.tvHomeYellowCard, footBallBean.home_yellow)
                    helper.setGone(R.id.tvHomeYellowCard, !sysCards || ("0" == footBallBean.home_yellow))
                    // 主队红牌
                    helper.setText(R.id.tvHomeRedCard, footBallBean.home_red)
                    helper.setGone(R.id.tvHomeRedCard, !sysCards || ("0" == footBallBean.home_red))
                    // 客队红牌
                    helper.setText(R.id.tvAwayRedCard, footBallBean.away_red)
                    helper.setGone(R.id.tvAwayRedCard, !sysCards || ("0" == footBallBean.away_red))
                    // 客队黄牌
                    helper.setText(R.id.tvAwayYellowCard, footBallBean.away_yellow)
                    helper.setGone(R.id.tvAwayYellowCard, !sysCards || ("0" == footBallBean.away_yellow))

                    // 主队比分
                    helper.setText(R.id.tvHomeScore, footBallBean.home_score)
                    // 客队比分
                    helper.setText(R.id.tvAwayScore, footBallBean.away_score)
                    helper.setGone(R.id.tvHomeScore, false)
                    helper.setGone(R.id.tvAwayScore, false)
                    helper.setGone(R.id.tvBeginTime, true)
                }
            }
        }
    }
}
