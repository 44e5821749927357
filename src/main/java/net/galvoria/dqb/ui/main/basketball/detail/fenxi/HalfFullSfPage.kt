/*
 * Shows a half-time/full-time result table for both teams over their last 5 or 10 games, parsed
 * from the JSON string page parameter. renderView sets up the RecyclerView with two headers, the
 * 5/10 radio box and a row with both team logos and names, but loads no data. onDataSetChanged
 * parses the parameter, and resolveDate builds the rows. resolveDate resets six running totals,
 * lets setBaseInfo fill rows 1 to 6 while adding their numbers into those totals, and only then
 * builds the totals row 0 and puts it on top. A radio change rebuilds from the stored bean without
 * parsing again.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import beans.HalfFullSfBean
import cb.ScoreDiffItem
import com.bumptech.glide.Glide
import json.JsonUtils
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.AvgBasketBallScoreAdapter

/**
 * 半全场
 */
class HalfFullSfPage : RBasePage<LayoutLiveBaseviewSpaceBinding> ,
    RadioGroup.OnCheckedChangeListener {
    private var nodeAdapter: AvgBasketBallScoreAdapter? = null

    // '0':5场   '1':10场
    private var selectType = 0
    /**
     * Kept after parsing so a radio change can rebuild the table without the JSON.
     */
    private var halfFullSfBean: HalfFullSfBean? = null
    private var teamHeader: View? = null
    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, parame: Any?) : super(context, parame) {}
    constructor(
        context: Context,
        parame: Any?,
        `object`: FragmentManager?
    ) : super(context, parame, `object`) {
    }

    constructor(
        context: Context,
        parame: Any?,
        manager: FragmentManager?,
        lifecycleOwner: LifecycleOwner?
    ) : super(context, parame, manager, lifecycleOwner) {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding!!.recyclerView.isFocusable = false
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = AvgBasketBallScoreAdapter()
        mBinding!!.recyclerView.adapter = nodeAdapter

        //添加Header
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_radio_box, mBinding!!.recyclerView, false)
        nodeAdapter!!.addHeaderView(headerView, -1)
        teamHeader = LayoutInflater.from(context)
            .inflate(R.layout.layout_avg_row, mBinding!!.recyclerView, false)
        nodeAdapter!!.addHeaderView(teamHeader!!)
        val mHeadIvHome = teamHeader!!.findViewById<ImageView>(R.id.dataIvicon)
        // Logos and names come from LiveDetailManager, not from the parsed bean, so this header is
        // filled even before any data arrives.
        Glide.with(context).load(LiveDetailManager.newInstance().homeLogo).into(mHeadIvHome)
        val homeNameView = teamHeader!!.findViewById<TextView>(R.id.tvHomeName)
        homeNameView.text = Html.fromHtml(
            String.format(
                "<font color=\"#D46B08\">%s</font>",
                LiveDetailManager.newInstance().homeName
            )
        )
        val mHeadIvAway = teamHeader!!.findViewById<ImageView>(R.id.dataIvicon0)
        Glide.with(context).load(LiveDetailManager.newInstance().awayLogo).into(mHeadIvAway)
        val awayNameView = teamHeader!!.findViewById<TextView>(R.id.tvAwayName)
        awayNameView.text = Html.fromHtml(
            String.format(
                "<font color=\"#531DAB\">%s</font>",
                LiveDetailManager.newInstance().awayName
            )
        )
        initRadioGroup(headerView)
    }

    /**
     * This is the only place the parameter is parsed; it reaches nodeAdapter, so renderView must
     * already have run when this is called.
     */
    override fun onDataSetChanged() {
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    fun registerMessageReceiver() {}
    fun unRegisterMessageReceiver() {}

    private fun initRadioGroup(headerView: View) {
        val rbtn1 = headerView.findViewById<RadioButton>(R.id.rbtn_1)
        rbtn1.text = "5场"
        rbtn1.visibility = View.VISIBLE
        val rbtn3 = headerView.findViewById<RadioButton>(R.id.rbtn_3)
        rbtn3.text = "10场"
        rbtn3.visibility = View.VISIBLE
        val mRadioGroup = headerView.findViewById<RadioGroup>(R.id.rbtnl_compare)
        // The check happens before the listener is attached, so it fires no rebuild, and the
        // initial state matches selectType 0.
        mRadioGroup.check(R.id.rbtn_1)
        mRadioGroup.setOnCheckedChangeListener(this)
    }

    override fun initData() {}

    /**
     * Running totals for the six columns, in order: the home side's hground, aground and full
     * values, then the away side's same three. They only hold meaning within one resolveDate pass.
     */
    private var score1 = 0
    private var score2 = 0
    private var score3 = 0
    private var score4 = 0
    private var score5 = 0
    private var score6 = 0

    private fun parseData(parame: String) {
        halfFullSfBean = JsonUtils.fromJson(
            parame, HalfFullSfBean::class.java
        )
        resolveDate()
    }

    private fun resolveDate() {
        if (halfFullSfBean == null) return
        val recentN = if (selectType == 0) halfFullSfBean!!.recent5 else halfFullSfBean!!.recent10
        // When the chosen window is missing, the adapter keeps its previous rows.
        if (recentN == null) return
        // Reset on every pass; without it each radio switch would add the new values on top of the
        // old totals.
        score1 = 0
        score2 = 0
        score3 = 0
        score4 = 0
        score5 = 0
        score6 = 0
        val list: MutableList<ScoreDiffItem> =
            ArrayList()
        list.add(setBaseInfo(1, recentN.home, recentN.away))
        list.add(setBaseInfo(2, recentN.home, recentN.away))
        list.add(setBaseInfo(3, recentN.home, recentN.away))
        list.add(setBaseInfo(4, recentN.home, recentN.away))
        list.add(setBaseInfo(5, recentN.home, recentN.away))
        list.add(setBaseInfo(6, recentN.home, recentN.away))
        // the totals row is built last, once rows 1..6 have been summed, and shown first
        list.add(0,
            setBaseInfo(0, recentN.home, recentN.away))
        nodeAdapter!!.setList(list)
    }

    /**
     * Returns one table row. A which of 1 to 6 picks one result pair from each side's hground,
     * aground and full data, and a which of 0 prints the accumulated totals. Any other value
     * leaves every cell and the name empty.
     */
    private fun setBaseInfo(
        which: Int,
        boscoreHome: HalfFullSfBean.Side,
        bscoreAway: HalfFullSfBean.Side
    ): ScoreDiffItem {
        var sShomeScore = ""
        var sSawayScore = ""
        var sSallScore = ""
        var sFShomeScore = ""
        var sFSawayScore = ""
        var sFSallScore = ""
        var sName = ""
        when (which) {
            0 -> {
                sName = "全场"
                // Row 0 reads the totals, so it is only right when rows 1 to 6 were built first in
                // the same pass. Example: if rows 1 to 6 hold home hground values 2, 1, 0, 1, 0
                // and 1, score1 ends at 5 and this cell shows 主(5).
                sShomeScore = String.format("主(%d)", score1)
                sSawayScore = String.format("客(%d)", score2)
                sSallScore = String.format("总(%d)", score3)
                sFShomeScore = String.format("主(%d)", score4)
                sFSawayScore = String.format("客(%d)", score5)
                sFSallScore = String.format("总(%d)", score6)
            }
            1 -> {
                sName = "胜胜"
                sShomeScore = boscoreHome.hground.win_win
                sSawayScore = boscoreHome.aground.win_win
                sSallScore = boscoreHome.full.win_win
                sFShomeScore = bscoreAway.hground.win_win
                sFSawayScore = bscoreAway.aground.win_win
                sFSallScore = bscoreAway.full.win_win
            }
            2 -> {
                sName = "胜负"
                sShomeScore = boscoreHome.hground.win_lose
                sSawayScore = boscoreHome.aground.win_lose
                sSallScore = boscoreHome.full.win_lose
                sFShomeScore = bscoreAway.hground.win_lose
                sFSawayScore = bscoreAway.aground.win_lose
                sFSallScore = bscoreAway.full.win_lose
            }
            3 -> {
                sName = "平胜"
                sShomeScore = boscoreHome.hground.draw_win
                sSawayScore = boscoreHome.aground.draw_win
                sSallScore = boscoreHome.full.draw_win
                sFShomeScore = bscoreAway.hground.draw_win
                sFSawayScore = bscoreAway.aground.draw_win
                sFSallScore = bscoreAway.full.draw_win
            }
            4 -> {
                sName = "平负"
                sShomeScore = boscoreHome.hground.draw_lose
                sSawayScore = boscoreHome.aground.draw_lose
                sSallScore = boscoreHome.full.draw_lose
                sFShomeScore = bscoreAway.hground.draw_lose
                sFSawayScore = bscoreAway.aground.draw_lose
                sFSallScore = bscoreAway.full.draw_lose
            }
            5 -> {
                sName = "负胜"
                sShomeScore = boscoreHome.hground.lose_win
                sSawayScore = boscoreHome.aground.lose_win
                sSallScore = boscoreHome.full.lose_win
                sFShomeScore = bscoreAway.hground.lose_win
                sFSawayScore = bscoreAway.aground.lose_win
                sFSallScore = bscoreAway.full.lose_win
            }
            6 -> {
                sName = "负负"
                sShomeScore = boscoreHome.hground.lose_lose
                sSawayScore = boscoreHome.aground.lose_lose
                sSallScore = boscoreHome.full.lose_lose
                sFShomeScore = bscoreAway.hground.lose_lose
                sFSawayScore = bscoreAway.aground.lose_lose
                sFSallScore = bscoreAway.full.lose_lose
            }
        }
        // Values are added in column order, and the first failed toInt ends the block, so the
        // later columns of that row are not counted. Example: home cells 2, - and 3 add 2 to
        // score1 and nothing to score2, score3 or the away totals. Row 0's text such as 主(5) never
        // parses, so the totals are never added to themselves.
        try {
            score1 += sShomeScore.toInt()
            score2 += sSawayScore.toInt()
            score3 += sSallScore.toInt()
            score4 += sFShomeScore.toInt()
            score5 += sFSawayScore.toInt()
            score6 += sFSallScore.toInt()
        } catch (e: Exception) {
        }
        // The home side's three cells go into home and the away side's into away; roundName
        // carries the row label.
        val baseInfo = ScoreDiffItem()
        val scoreSide = ScoreDiffItem.ScoreDiffSide()
        scoreSide.score_home = sShomeScore
        scoreSide.score_away = sSawayScore
        scoreSide.score_full = sSallScore
        baseInfo.home = scoreSide
        val scoreSide2 = ScoreDiffItem.ScoreDiffSide()
        scoreSide2.score_home = sFShomeScore
        scoreSide2.score_away = sFSawayScore
        scoreSide2.score_full = sFSallScore
        baseInfo.away = scoreSide2
        baseInfo.roundName = sName
        return baseInfo
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than rbtn_1 selects the 10-game window.
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolveDate()
    }
}
