/*
 * Binds a sectioned list of basketball rows (a top image banner, match cells and schedule cells)
 * and keeps the rows on screen updating in place. Full binds go through convert(holder, entity),
 * which fills team names from DataCache, quarter and total scores, odds and a coloured summary
 * line. Partial updates go through the payload overload, which redraws only the group named by
 * each Int payload code. The adapter registers as a TickManager listener: every tick blinks a
 * status dot on rows in state "1" or "3", and every tenth tick rewrites status text and colours. A
 * LifecycleEventObserver on the owner detaches the tick listener and itself on ON_DESTROY.
 */
package net.galvoria.dqb.ui.main.basketball.match.adapter

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.widgets.CheckedImageView
import com.evbevia.lib_base.widgets.DisappearTextView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils
import java.text.DecimalFormat
import java.text.ParseException
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.BannerBean
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.match.bean.valueColor
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil
import util.SportsConfig
import util.TickManager

/**
 * Section headers inflate item_page_left_title, and the adapter starts with no data.
 * onBannerListener, when not null, is attached to the banner the first time that banner is built.
 */
class BasketBallMatchLiveAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private var onBannerListener: OnBannerListener<*>?,
    layout: Int,
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
    R.layout.item_page_left_title, null
), LoadMoreModule, TickManager.TickListener {

    companion object {
        private const val TAG = "BasketBallMatchLiveAdapter"
        /**
         * Row view types registered in init; convert binds only these three, so a
         * LiveBattleSectionEntity whose itemType matches none of them is left as inflated.
         */
        const val ITEM_BASKETBALLMATCH_CELL = 4002;//cell
        const val ITEM_BANNER_CELL = 4001;//顶部轮播
        const val ITEM_BASKETBALLSCHEDULE_CELL = 5003;//cell
        /**
         * Payload codes sent with partial item updates and read as Int by the payload overload of
         * convert; 801 and 803 are accepted but change no views.
         */
        const val ITEM_SCHEDULE_PAYLOAD = 801;
        const val ITEM_MULTIPLE_PAYLOAD = 803;
        const val ITEM_ATTACH_PAYLOAD = 800;
        const val ITEM_MATCHINFO_PAYLOAD = 802;
        const val ITEM_EXPLAIN_PAYLOAD = 804;
        const val ITEM_HOMEODDS_PAYLOAD = 805;
    }

    /**
     * Ticks since the last status refresh; onTick counts it up to 10, refreshes status text on
     * that tick and then resets it to 0.
     */
    private var countTime = 0
    private var checkedImageView: CheckedImageView? = null

    /**
     * Kept so the same observer instance passed to addObserver can be removed again in
     * onLifecycleEvent; it is assigned in init before it is first read.
     */
    private var lifecycleEventObserver: LifecycleEventObserver? = null


    init {
        addItemType(ITEM_BANNER_CELL, R.layout.item_banner_cell)
        // Match rows use the layout passed to the constructor, while banner and schedule rows use
        // fixed layouts.
        addItemType(
            ITEM_BASKETBALLMATCH_CELL, layout
        )
        addItemType(
            ITEM_BASKETBALLSCHEDULE_CELL, R.layout.item_basketball_schedule_cell
        )
        // A bound method reference, so the owner's lifecycle events reach onLifecycleEvent on this
        // adapter instance.
        lifecycleEventObserver =
            LifecycleEventObserver(::onLifecycleEvent)
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver!!)
        // This registration is how onTick starts being called through TickManager.TickListener.
        val mTickManager = TickManager()
        mTickManager.addOnTickListener(this)
    }


    /**
     * Only ON_DESTROY is handled: removeOnTickListener is called for this adapter and the stored
     * observer is unregistered from the owner's lifecycle. All other events are ignored.
     */
    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            val mTickManager = TickManager()
            mTickManager.removeOnTickListener(this)
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver!!)
        }
    }

    /**
     * Section headers keep whatever item_page_left_title inflates; no entity data is written to
     * them.
     */
    override fun convertHeader(
        baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity
    ) {

    }

    /**
     * Full bind for a row, chosen by itemType. Banner rows carry a List<BannerBean>; match and
     * schedule rows carry a BasketBallCellInfo and share one binding path, with the handicap views
     * bound only for schedule rows. The whole body sits in one try whose catch is empty, so an
     * exception such as a failed cast or a non-numeric match_state stops the bind at that point,
     * and the remaining views keep what the recycled holder showed before.
     */
    override fun convert(holder: BaseViewHolder, entity: LiveBattleSectionEntity) {
        try {
            val itemType = entity.itemType
            when (itemType) {
                ITEM_BANNER_CELL -> {
                    // Unchecked cast: a banner row's object must be a List<BannerBean>, otherwise
                    // the cast fails and the outer catch skips the row.
                    val bannerList = entity.getObject() as List<BannerBean>
                    val mBanner: Banner<*, *> = holder.getView(R.id.banner)
                    // The banner is set up only on the first bind of this view. Later binds of the
                    // same holder pass the new list's URLs to the existing adapter.
                    if (mBanner.adapter != null) {
                        (mBanner as Banner<String, BannerImageAdapter<String>>).setDatas(getBannerUrl(bannerList))
                    } else {
                        initBanner(mBanner, bannerList)
                    }
                }
                ITEM_BASKETBALLMATCH_CELL, ITEM_BASKETBALLSCHEDULE_CELL -> {
                    // Both match and schedule rows must carry a BasketBallCellInfo; any other
                    // object type ends the bind through the outer catch.
                    val rowsBean = entity.getObject() as BasketBallCellInfo
                    //赛事名
                    var leagueBean: LeagueBean? = DataCache.instance.getLeague(rowsBean.league_id)
                    // A league missing from DataCache gives an empty name; the text colour is set
                    // only when the league is found.
                    if (leagueBean != null) {
                        holder.setText(R.id.tvName, leagueBean.getName_cn_short())
                        holder.setTextColor(R.id.tvName, ColorUtil.parseColor(leagueBean.color))
                    } else {
                        holder.setText(R.id.tvName, "")
                    }
                    // Time handling has its own catch, so a ParseException from DateUtil only
                    // leaves the time and date views unchanged, and binding goes on with the rest
                    // of the row.
                    try {
                        val matchTime = rowsBean.match_time
                        holder.setText(R.id.tv_time, DateUtil.format(matchTime, "HH:mm"))
                        holder.setText(R.id.tv_date, DateUtil.getDayLabel(matchTime))
                        // tv_date shows DateUtil.getDayLabel for the same match_time but is gone
                        // unless isbShowDay() is true.
                        holder.setGone(R.id.tv_date, !rowsBean.isbShowDay())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    // issue_num goes into tvEndNumberText, which is gone when the value is null or
                    // empty.
                    holder.setText(R.id.tvEndNumberText, rowsBean.issue_num)
                    holder.setGone(R.id.tvEndNumberText, TextUtils.isEmpty(rowsBean.issue_num))
                    //状态
                    val time = rowsBean.match_state;
                    // match_state is a string parsed with toInt. Any value above 0 takes this
                    // branch: getMatchLiveTime() appears in color_ff4d4f and both totals turn
                    // color_FFFFFF. A value that does not parse throws here, and the outer catch
                    // ends the bind.
                    if (time.toInt() > 0) {
                        holder.setText(R.id.tv_status, rowsBean.getMatchLiveTime())
                        holder.setTextColorRes(R.id.tv_status, R.color.color_ff4d4f)
                        holder.setTextColorRes(R.id.tvLeftTotal, R.color.color_FFFFFF)
                        holder.setTextColorRes(R.id.tvRightTotal, R.color.color_FFFFFF)
                    } else {
                        // Zero or negative states show the name from getMatchStatusName. State
                        // "-1" paints the status and both totals color_ff4d4f; any other state
                        // uses color_8d8d8d. Example: "0" gives the color_8d8d8d trio, "-1" the
                        // color_ff4d4f trio.
                        holder.setText(
                            R.id.tv_status,
                            BasketBallCellInfo.getMatchStatusName(rowsBean.match_state)
                        )
                        holder.setTextColorRes(
                            R.id.tv_status,
                            if ("-1" == rowsBean.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                        )
                        holder.setTextColorRes(
                            R.id.tvLeftTotal,
                            if ("-1" == rowsBean.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                        )
                        holder.setTextColorRes(
                            R.id.tvRightTotal,
                            if ("-1" == rowsBean.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                        )
                    }

                    //左边主队
                    var teamBean: TeamBean? = DataCache.instance.getTeam(rowsBean.home_id)

                    // getTeam may return null; the !! then throws inside this try, and the name
                    // falls back to empty text instead of ending the bind.
                    try {
                        holder.setText(R.id.tvLeftHomeTeamName, teamBean!!.getName_cn())
                    } catch (e: Exception) {
                        holder.setText(R.id.tvLeftHomeTeamName, "")
                    }
                    // The rank is wrapped in brackets, so home_rank "5" shows "[5]". The view is
                    // gone when the rank is null or empty, which hides the "[null]" that a null
                    // would format to.
                    holder.setText(
                        R.id.tvLeftHomeTeamNumber, String.format("[%s]", rowsBean.home_rank)
                    )
                    holder.setGone(
                        R.id.tvLeftHomeTeamNumber,
                        rowsBean.home_rank == null || "" == rowsBean.home_rank
                    )
                    // The four quarter scores, the half-time total and the full total are written
                    // exactly as the bean holds them, with no formatting here.
                    holder.setText(R.id.fourResultLeftOneText, rowsBean.home1)
                    holder.setText(R.id.fourResultLeftTwoText, rowsBean.home2)
                    holder.setText(R.id.fourResultLeftThreeText, rowsBean.home3)
                    holder.setText(R.id.fourResultLeftFourText, rowsBean.home4)

                    holder.setText(R.id.tvLeftHalfTotal, rowsBean.home_score_half)
                    holder.setText(R.id.tvLeftTotal, rowsBean.home_score)


                    //右边客队
                    var awayTeamBean: TeamBean? = DataCache.instance.getTeam(rowsBean.away_id)
                    // The away team follows the same null-team fallback and bracketed-rank rule as
                    // the home side.
                    try {
                        holder.setText(R.id.tvRightAwayTeamName, awayTeamBean!!.getName_cn())
                    } catch (e: Exception) {
                        holder.setText(R.id.tvRightAwayTeamName, "")
                    }
                    holder.setText(
                        R.id.tvRightAwayTeamNumber,
                        String.format("[%s]", rowsBean.away_rank)
                    )
                    holder.setGone(
                        R.id.tvRightAwayTeamNumber,
                        rowsBean.away_rank == null || "" == rowsBean.away_rank
                    )
                    holder.setText(R.id.fourResultRightOneText, rowsBean.away1)
                    holder.setText(R.id.fourResultRightTwoText, rowsBean.away2)
                    holder.setText(R.id.fourResultRightThreeText, rowsBean.away3)
                    holder.setText(R.id.fourResultRightFourText, rowsBean.away4)

                    holder.setText(R.id.tvRightHalfTotal, rowsBean.away_score_half)
                    holder.setText(R.id.tvRightTotal, rowsBean.away_score)

                    // explain is rendered as HTML only when it is not empty. When it is empty the
                    // old text is not cleared, but setGone below hides the view, so the old text
                    // never shows.
                    if (!TextUtils.isEmpty(rowsBean.explain)) {
                        holder.setText(
                            R.id.matchformida,
                            Html.fromHtml(rowsBean.explain)
                        )
                    }
                    holder.setGone(R.id.matchformida, TextUtils.isEmpty(rowsBean.explain))
                    // Each odds value gets the colour resource returned by the matching valueColor
                    // extension: op_sp_win for the home odds and op_sp_lose for the away odds. The
                    // same pairing repeats below for over/under (dx_sp_*) and handicap (yp_sp_*)
                    // values.
                    holder.setText(R.id.tvLeftOdds, rowsBean.europe_home)
                    holder.setTextColor(
                        R.id.tvLeftOdds, ContextCompat.getColor(
                            this.context,
                            rowsBean.op_sp_win.valueColor
                        )
                    )
                    holder.setText(R.id.tvRightOdds, rowsBean.europe_away)
                    holder.setTextColor(
                        R.id.tvRightOdds, ContextCompat.getColor(
                            this.context,
                            rowsBean.op_sp_lose.valueColor
                        )
                    )


                    holder.setText(R.id.tvLeftDXSP, rowsBean.overunder_up)
                    holder.setTextColor(
                        R.id.tvLeftDXSP, ContextCompat.getColor(
                            this.context,
                            rowsBean.dx_sp_win.valueColor
                        )
                    )
                    // String.format("%s", x) yields x unchanged, so a null or empty overunder_goal
                    // shows empty text and any other value shows as it is.
                    holder.setText(
                        R.id.middleGoalCountText, if (TextUtils.isEmpty(
                                rowsBean.overunder_goal
                            )
                        ) "" else String.format("%s", rowsBean.overunder_goal)
                    )
                    holder.setText(R.id.tvRightDXSP, rowsBean.overunder_down)
                    holder.setTextColor(
                        R.id.tvRightDXSP, ContextCompat.getColor(
                            this.context,
                            rowsBean.dx_sp_lose.valueColor
                        )
                    )
                    // Handicap views are bound only for schedule rows; match rows skip them
                    // entirely.
                    if (itemType == ITEM_BASKETBALLSCHEDULE_CELL) {
                        holder.setText(R.id.tvLeftDPGoal, rowsBean.handicap_home)
                        holder.setTextColor(
                            R.id.tvLeftDPGoal, ContextCompat.getColor(
                                this.context,
                                rowsBean.yp_sp_win.valueColor
                            )
                        )
                        holder.setText(
                            R.id.middleRetGoalText, if (TextUtils.isEmpty(
                                    rowsBean.handicap_goal
                                )
                            ) "" else String.format("%s", rowsBean.handicap_goal)
                        )
                        holder.setText(R.id.tvRightDPGoal, rowsBean.handicap_away)
                        holder.setTextColor(
                            R.id.tvRightDPGoal, ContextCompat.getColor(
                                this.context,
                                rowsBean.yp_sp_lose.valueColor
                            )
                        )
                    }
                    //查看
                    holder.setText(
                        R.id.tvAttach,

                        Html.fromHtml(
                            String.format(
                                "半差:"
                                        + "<font color=\"%s\">%s</font>"
                                        + " "
                                        + "全差:"
                                        + "<font color=\"%s\">%s</font>"
                                        + " "
                                        + "半总:"
                                        + "<font color=\"%s\">%s</font>"
                                        + " "
                                        + "全总:"
                                        + "<font color=\"%s\">%s</font>",
                                ColorUtil.toHex(
                                    try {
                                        // Each of the four values in tvAttach sits in a font tag
                                        // whose colour follows the same state rule as the totals:
                                        // a state above 0 gives color_FFFFFF, "-1" gives
                                        // color_ff4d4f, and anything else gives color_8d8d8d.
                                        // ColorUtil.toHex turns the colour int into the tag's
                                        // colour string. The labels, in order, pair with
                                        // half_difference, total_difference, half_calculation and
                                        // total_calculation.
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == rowsBean.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        // If reading the colour throws, the fixed integer 16777215
                                        // goes to ColorUtil.toHex instead, so the summary line
                                        // still renders.
                                        16777215
                                    }
                                ), rowsBean.half_difference,
                                ColorUtil.toHex(
                                    try {
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == rowsBean.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        // Same colour choice and fallback as the first value; all
                                        // four colours come from identical inputs, so they always
                                        // match each other.
                                        16777215
                                    }
                                ), rowsBean.total_difference,
                                ColorUtil.toHex(
                                    try {
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == rowsBean.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        16777215
                                    }
                                ), rowsBean.half_calculation,
                                ColorUtil.toHex(
                                    try {
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == rowsBean.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        16777215
                                    }
                                ), rowsBean.total_calculation
                            )
                        )
                    )

                    // The cb_botton_reverse toggle mirrors force: it is checked only when force is
                    // exactly 1 and unchecked for any other value.
                    val bosstatus = holder.getView<CheckedImageView>(R.id.cb_botton_reverse)
                    bosstatus.isChecked = rowsBean.force == 1;
                    //玩法
                    onShowPlayType(rowsBean, holder);
                }
            }
        } catch (E: Exception) {

        }
    }

    /**
     * Shows exactly one of three play-type icons and passes false to setVisible for the other two.
     * ivSssscai wins when is_sp is 1 and SportsConfig.isRestricted(context) is false. Otherwise
     * ivPlayNoLetGoal shows when is_dh is 1, and ivPlayLetGoal shows in every remaining case.
     * Example: is_sp 1 with a restricted context and is_dh 0 gives ivPlayLetGoal.
     */
    private fun onShowPlayType(rowsBean: BasketBallCellInfo, holder: BaseViewHolder) {
        var t = false
        var s = false
        var ss = false

        if (rowsBean.getIs_sp() == 1 && !(SportsConfig.isRestricted(context))) {
            ss = true;
        } else {
            if (rowsBean.getIs_dh() == 1) {
                s = true
            } else {
                t = true
            }
        }

        holder.setVisible(R.id.ivPlayLetGoal, t)
        holder.setVisible(R.id.ivPlayNoLetGoal, s)
        holder.setVisible(R.id.ivSssscai, ss)
    }

    /**
     * Because the class implements LoadMoreModule, the BaseQuickAdapter base requests this module;
     * it is a plain BaseLoadMoreModule bound to the adapter passed in.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    /**
     * Collects cover1 of each banner in list order, so positions in the result match positions in
     * the input; an empty list yields an empty list.
     */
    private fun getBannerUrl(item: List<BannerBean>): List<String> {
        val result: MutableList<String> = ArrayList()
        for (i in item.indices) {
            val banner = item[i].cover1
            result.add(banner)
        }
        return result
    }

    /**
     * Builds the banner once per view: an image adapter over the cover URLs, a circle indicator,
     * and the optional click listener. convert calls this only while the banner has no adapter;
     * later binds go through setDatas instead.
     */
    private fun initBanner(banner: Banner<*, *>, item: List<BannerBean>) {
        val bannerImageAdapter = object : BannerImageAdapter<String>(getBannerUrl(item)) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String?,
                position: Int,
                i: Int,
            ) {
                // Glide loads each URL into the holder's image, which FIT_XY stretches to fill the
                // slide whatever its aspect ratio; a null holder is skipped.
                if (holder != null) {
                    Glide.with((holder.itemView))
                        .load(data)
                        .into(holder.imageView)
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }
        (banner as Banner<String, BannerImageAdapter<String>>).setAdapter(bannerImageAdapter)
        banner.setIndicator(CircleIndicator(context))
        banner.setIndicatorNormalColor(Color.parseColor("#3f3f3f"))
        banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"))
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
        // IndicatorConfig.Margins takes left, top, right and bottom, so the dots get 17dp from the
        // right edge and 15dp from the bottom, with zero left and top.
        banner.setIndicatorMargins(
            IndicatorConfig.Margins(
                0,
                0,
                BannerUtils.dp2px(17f),
                BannerUtils.dp2px(15f)
            )
        )
        // The listener is cast to OnBannerListener<String> to match the image adapter's String
        // data; with no listener, no click handler is set here.
        if (onBannerListener != null) {
            banner.setOnBannerListener(onBannerListener as OnBannerListener<String>)
        }
    }

    /**
     * Runs on each TickManager tick over every data row. For match and schedule rows it finds
     * views with getViewByPosition, which yields null for a row that has no laid-out holder, so
     * only such rows change. Each tick toggles the status dot; the tenth tick also rewrites status
     * text and colours. Example: ticks 1 to 9 only toggle dots, tick 10 also refreshes the status
     * and resets countTime to 0, and tick 11 counts 1 again.
     */
    override fun onTick() {
        countTime++

        for (i in 0 until getDefItemCount()) {
            // Rows are read by index from data; a null entry or a section header is skipped.
            val cellInfo = data[i] as LiveBattleSectionEntity?
            if (cellInfo == null || cellInfo.isHeader) {
                continue
            }
            // info!! assumes every match or schedule row carries a BasketBallCellInfo.
            if (cellInfo.itemType == ITEM_BASKETBALLMATCH_CELL || cellInfo.itemType == ITEM_BASKETBALLSCHEDULE_CELL) {
                val info: BasketBallCellInfo? = cellInfo.getObject() as BasketBallCellInfo?
                if ("1" == info!!.match_state || "3" == info.match_state ) {
                    // Flipping the current visibility each tick makes the dot blink with a period
                    // of two ticks; INVISIBLE keeps the dot's space, so the row does not shift.
                    val view: TextView? = getViewByPosition(i, R.id.tv_status_dot) as TextView?
                    if (view != null) {
                        view.setVisibility(if (view.getVisibility() == View.VISIBLE) View.INVISIBLE else View.VISIBLE)
                    }
                } else {
                    // Rows in any other state have the dot held INVISIBLE, so a row that leaves
                    // state "1" or "3" stops blinking on the next tick.
                    val view: TextView? = getViewByPosition(i, R.id.tv_status_dot) as TextView?
                    view?.setVisibility(View.INVISIBLE)
                }
                // Status text is rewritten only on this tick, so onTick changes it at most once
                // every ten ticks.
                if (countTime == 10) {
                    // Not in state "1" or "3": the status shows getMatchStatusName in color_FFFFFF
                    // for states "2" and "5" and in color_8d8d8d otherwise. For state "-1" both
                    // totals are set to color_ff4d4f; in other states the total colours are left
                    // as they are.
                    if ("1" != info.match_state && "3" != info.match_state) {
                        val tv_status: TextView? = getViewByPosition(i, R.id.tv_status) as TextView?
                        if (tv_status != null) {
                            tv_status!!.setText(
                                BasketBallCellInfo.getMatchStatusName(
                                    info.match_state
                                )
                            )
                            tv_status!!.setTextColor(
                                if ("2" == info.match_state || "5" == info.match_state
                                ) ContextCompat.getColor(context, R.color.color_FFFFFF)!! else ContextCompat.getColor(
                                    context, R.color.color_8d8d8d
                                )!!
                            )
                        }
                        val left_score: TextView? =
                            getViewByPosition(i, R.id.tvLeftTotal) as TextView?
                        if (left_score != null && "-1" == info.match_state
                        ) {
                            left_score.setTextColor(
                                ContextCompat.getColor(context, R.color.color_ff4d4f)
                            )
                        }
                        val right_score: TextView? =
                            getViewByPosition(i, R.id.tvRightTotal) as TextView?
                        if (right_score != null && "-1" == info.match_state
                        ) {
                            right_score.setTextColor(
                                ContextCompat.getColor(context, R.color.color_ff4d4f)
                            )
                        }
                    } else {
                        // States "1" and "3" show getMatchLiveTime() in color_FFFFFF, replacing
                        // whatever the full or payload bind last wrote.
                        val startTimeView: TextView? = getViewByPosition(i, R.id.tv_status) as TextView?
                        if (startTimeView != null) {
                            startTimeView.setText(info.getMatchLiveTime())
                            startTimeView.setTextColor(
                                ContextCompat.getColor(context, R.color.color_FFFFFF)
                            )
                        }
                    }
                }
            }
        }
        // The reset happens after the loop, so every row sees the same countTime of 10 on a
        // refresh tick.
        if (countTime >= 10) {
            countTime = 0
        }
    }

    /**
     * Gives a quarter-score DisappearTextView the fixed change colour when its score changed; with
     * no change the view is left untouched.
     */
    private fun setSubsectionTextView(
        helper: BaseViewHolder, sectionId: Int, scoreChange: Boolean
    ) {
        if (scoreChange) {
            helper.getView<DisappearTextView>(sectionId)
                .setChangeTextColor(Color.parseColor("#F5222D"));
        }
    }

    /**
     * Writes a signed change amount to a DisappearTextView when the score changed; the "+#;-#"
     * pattern formats 3 as "+3" and -2 as "-2".
     */
    private fun setDiffScoreTextView(
        helper: BaseViewHolder, sectionId: Int, scoreChange: Boolean, scoreValue: Int
    ) {
        if (scoreChange) {

            helper.getView<DisappearTextView>(sectionId)
                .setChangeTextInfo(DecimalFormat("+#;-#").format(scoreValue));
        }
    }


    /**
     * Sets the shape_lunci drawable as the change background of a total-score DisappearTextView
     * when that total changed.
     */
    private fun setAllScoreTextViewBg(helper: BaseViewHolder, sectionId: Int, scoreChange: Boolean) {
        if (scoreChange) {
            helper.getView<DisappearTextView>(sectionId)
                .setChangeBackground(context.resources.getDrawable(R.drawable.shape_lunci))
        }
    }

    /**
     * Partial bind for updates sent with payloads. Each payload must be an Int code, and payloads
     * are applied in list order, so one update can refresh several groups. The row's object is
     * cast to BasketBallCellInfo before any payload is read, so this path expects match or
     * schedule rows. Unlike the full bind, this method has no surrounding catch.
     */
    override fun convert(
        baseViewHolder: BaseViewHolder,
        liveBattleSectionEntity: LiveBattleSectionEntity,
        payloads: List<Any>
    ) {
        var itemType = liveBattleSectionEntity.itemType
        var info: BasketBallCellInfo =
            liveBattleSectionEntity.getObject() as BasketBallCellInfo
        payloads.forEach {
            // A payload that is not an Int fails this cast; Int codes not listed below are
            // ignored.
            when (it as Int) {

                // Accepted with no view changes, as is ITEM_MULTIPLE_PAYLOAD.
                ITEM_SCHEDULE_PAYLOAD -> {

                }
                ITEM_MULTIPLE_PAYLOAD -> {

                }
                // Re-syncs the cb_botton_reverse toggle with force using the same force == 1 rule
                // as the full bind.
                ITEM_ATTACH_PAYLOAD -> {
                    baseViewHolder.getView<CheckedImageView>(R.id.cb_botton_reverse)
                        .setChecked(info.force == 1)
                }
                ITEM_MATCHINFO_PAYLOAD -> {
                    // Inside forEach, this `return@forEach` skips only the current payload, so any
                    // payloads after ITEM_MATCHINFO_PAYLOAD still apply for rows that are not
                    // ITEM_BASKETBALLMATCH_CELL.
                    if (itemType != ITEM_BASKETBALLMATCH_CELL) return@forEach
                    // The status is set to the live time text without the state check the full
                    // bind applies, and its colour is left unchanged.
                    baseViewHolder.setText(R.id.tv_status, info.getMatchLiveTime())
                    // Change flags are read first, so each quarter score can be written and then,
                    // if its flag is set, given the change colour by setSubsectionTextView.
                    val leftFirstChange: Boolean = info.getHome1Change()
                    val leftSecendChange: Boolean = info.getHome2Change()
                    val leftThirdChange: Boolean = info.getHome3Change()
                    val leftFfourthChange: Boolean = info.getHome4Change()

                    baseViewHolder.setText(R.id.fourResultLeftOneText, info.getHome1())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultLeftOneText,
                        leftFirstChange
                    )
                    baseViewHolder.setText(R.id.fourResultLeftTwoText, info.getHome2())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultLeftTwoText,
                        leftSecendChange
                    )
                    baseViewHolder.setText(R.id.fourResultLeftThreeText, info.getHome3())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultLeftThreeText,
                        leftThirdChange
                    )
                    baseViewHolder.setText(R.id.fourResultLeftFourText, info.getHome4())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultLeftFourText,
                        leftFfourthChange
                    )

                    baseViewHolder.setText(R.id.tvLeftHalfTotal, info.getHome_score_half())
                    baseViewHolder.setText(R.id.tvLeftTotal, info.getHome_score())

                    // The total's ScoreChange drives two views: isState gives tvLeftTotal its
                    // change background, and value goes as a signed number into tvLeftScoreValue.
                    // Example: isState true with value 2 shows "+2".
                    val scoreChangeLeft: BasketBallCellInfo.ScoreChange = info.getHome_scoreChange()
                    setAllScoreTextViewBg(
                        baseViewHolder,
                        R.id.tvLeftTotal,
                        scoreChangeLeft.isState
                    )
                    setDiffScoreTextView(
                        baseViewHolder,
                        R.id.tvLeftScoreValue,
                        scoreChangeLeft.isState,
                        scoreChangeLeft.value
                    )

                    // The away side repeats the home steps with the away getters and the
                    // right-hand view ids.
                    val rightFirstChange: Boolean = info.getAway1Change()
                    val rightSecendChange: Boolean = info.getAway2Change()
                    val rightThirdChange: Boolean = info.getAway3Change()
                    val rightFfourthChange: Boolean = info.getAway4Change()

                    baseViewHolder.setText(R.id.fourResultRightOneText, info.getAway1())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultRightOneText,
                        rightFirstChange
                    )
                    baseViewHolder.setText(R.id.fourResultRightTwoText, info.getAway2())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultRightTwoText,
                        rightSecendChange
                    )
                    baseViewHolder.setText(R.id.fourResultRightThreeText, info.getAway3())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultRightThreeText,
                        rightThirdChange
                    )
                    baseViewHolder.setText(R.id.fourResultRightFourText, info.getAway4())
                    setSubsectionTextView(
                        baseViewHolder,
                        R.id.fourResultRightFourText,
                        rightFfourthChange
                    )

                    baseViewHolder.setText(R.id.tvRightHalfTotal, info.getAway_score_half())
                    baseViewHolder.setText(R.id.tvRightTotal, info.getAway_score())

                    val scoreChangeRight: BasketBallCellInfo.ScoreChange = info.getAway_scoreChange()
                    setAllScoreTextViewBg(
                        baseViewHolder,
                        R.id.tvRightTotal,
                        scoreChangeRight.isState
                    )
                    setDiffScoreTextView(
                        baseViewHolder,
                        R.id.tvRightScoreValue,
                        scoreChangeRight.isState,
                        scoreChangeRight.value
                    )

                    // Packs the eight quarter change flags as home quarters 1 to 4, then "@@",
                    // then away quarters 1 to 4. Example: a change only in home quarter 2 gives
                    // "false-true-false-false@@false-false-false-false".
                    val matchData = "%b-%b-%b-%b@@%b-%b-%b-%b"
                    val message = String.format(
                        matchData, leftFirstChange, leftSecendChange, leftThirdChange,
                        leftFfourthChange, rightFirstChange, rightSecendChange, rightThirdChange,
                        rightFfourthChange
                    )
                    // The combined line, holding the match id, live time, the flags and
                    // info.toString(), is logged at error level on every match-info payload.
                    val infoMatch = String.format(
                        "matchid=%s @@@ matchName= @@@客队 @@@%s @@@ %s @@@%s",
                        info.id, info.getMatchLiveTime(), message, info.toString()
                    )
                    Log.e("dddddd", infoMatch)


                    // tvAttach is rebuilt with the same four-value HTML line as the full bind, so
                    // its colours follow the new state.
                    val attach: TextView = baseViewHolder.getView(R.id.tvAttach)
                    // Here match_state is parsed only inside the colour try blocks, so a
                    // non-numeric state gives the fixed fallback colour instead of ending the
                    // bind.
                    val time: String = info.match_state;

                    attach.setText(
                        Html.fromHtml(
                            String.format(
                                "半差:"
                                        + "<font color=\"%s\">%s</font>"
                                        + " "
                                        + "全差:"
                                        + "<font color=\"%s\">%s</font>"
                                        + " "
                                        + "半总:"
                                        + "<font color=\"%s\">%s</font>"
                                        + " "
                                        + "全总:"
                                        + "<font color=\"%s\">%s</font>",
                                ColorUtil.toHex(
                                    try {
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == info.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        16777215
                                    }
                                ), info.half_difference,
                                ColorUtil.toHex(
                                    try {
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == info.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        16777215
                                    }
                                ), info.total_difference,
                                ColorUtil.toHex(
                                    try {
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == info.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        16777215
                                    }
                                ), info.half_calculation,
                                ColorUtil.toHex(
                                    try {
                                        BaseApp.instance.getResources().getColor(
                                            if (time.toInt() > 0) R.color.color_FFFFFF
                                            else if ("-1" == info.match_state) R.color.color_ff4d4f else R.color.color_8d8d8d
                                        )
                                    } catch (e: Exception) {
                                        16777215
                                    }
                                ), info.total_calculation
                            )
                        )

                    )


                }
                // Same explain rule as the full bind: HTML is set only for text that is not empty,
                // and the view is gone when the text is empty.
                ITEM_EXPLAIN_PAYLOAD -> {
                    if (!TextUtils.isEmpty(info.explain)) {
                        baseViewHolder.setText(
                            R.id.matchformida,
                            Html.fromHtml(info.explain)
                        )
                    }
                    baseViewHolder.setGone(R.id.matchformida, TextUtils.isEmpty(info.explain))
                }
                // Rewrites the odds, the over/under values and, for schedule rows only, the
                // handicap values with their valueColor colours, matching the full bind's odds
                // section.
                ITEM_HOMEODDS_PAYLOAD -> {
                    baseViewHolder.setText(R.id.tvLeftOdds, info.europe_home)
                    baseViewHolder.setTextColor(
                        R.id.tvLeftOdds, ContextCompat.getColor(
                            this.context,
                            info.op_sp_win.valueColor
                        )
                    )
                    baseViewHolder.setText(R.id.tvRightOdds, info.europe_away)
                    baseViewHolder.setTextColor(
                        R.id.tvRightOdds, ContextCompat.getColor(
                            this.context,
                            info.op_sp_lose.valueColor
                        )
                    )


                    baseViewHolder.setText(R.id.tvLeftDXSP, info.overunder_up)
                    baseViewHolder.setTextColor(
                        R.id.tvLeftDXSP, ContextCompat.getColor(
                            this.context,
                            info.dx_sp_win.valueColor
                        )
                    )
                    baseViewHolder.setText(
                        R.id.middleGoalCountText, if (TextUtils.isEmpty(
                                info.overunder_goal
                            )
                        ) "" else String.format("%s", info.overunder_goal)
                    )
                    baseViewHolder.setText(R.id.tvRightDXSP, info.overunder_down)
                    baseViewHolder.setTextColor(
                        R.id.tvRightDXSP, ContextCompat.getColor(
                            this.context,
                            info.dx_sp_lose.valueColor
                        )
                    )
                    if (itemType == ITEM_BASKETBALLSCHEDULE_CELL) {
                        baseViewHolder.setText(R.id.tvLeftDPGoal, info.handicap_home)
                        baseViewHolder.setTextColor(
                            R.id.tvLeftDPGoal, ContextCompat.getColor(
                                this.context,
                                info.yp_sp_win.valueColor
                            )
                        )
                        baseViewHolder.setText(
                            R.id.middleRetGoalText, if (TextUtils.isEmpty(
                                    info.handicap_goal
                                )
                            ) "" else String.format("%s", info.handicap_goal)
                        )
                        baseViewHolder.setText(R.id.tvRightDPGoal, info.handicap_away)
                        baseViewHolder.setTextColor(
                            R.id.tvRightDPGoal, ContextCompat.getColor(
                                this.context,
                                info.yp_sp_lose.valueColor
                            )
                        )
                    }


                }

            }
        }
    }

}
