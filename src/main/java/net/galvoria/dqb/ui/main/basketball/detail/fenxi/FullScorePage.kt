/*
 * Shows, for the home and away team of a basketball match, how many of their recent games ended in
 * each band of total points, split into home-ground, away-ground and full columns, with a
 * 5-game/10-game toggle. renderView builds the list and its two headers. onDataSetChanged then
 * parses the JSON string held in objectParame into a ScoreDiffBean and calls resolveDate, which
 * the toggle also calls. resolveDate turns the selected block into nine band rows plus a summary
 * row, and setBaseInfo adds each band's counts into six running totals held in fields. renderView
 * must run before any data arrives, since resolveDate uses nodeAdapter with !!.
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

import cb.ScoreDiffBean
import cb.ScoreDiffItem

import com.bumptech.glide.Glide

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.AvgBasketBallScoreAdapter

import livedetail.LiveDetailManager

import json.JsonUtils

/**
 * The page is its own radio listener, so the toggle in the first list header calls
 * onCheckedChanged here.
 */
class FullScorePage : RBasePage<LayoutLiveBaseviewSpaceBinding>,
    RadioGroup.OnCheckedChangeListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    constructor(
        context: Context, objectParame: Any?, fragmentManager: FragmentManager?
    ) : super(context, objectParame, fragmentManager)

    constructor(
        context: Context, objectParame: Any?, fragmentManager: FragmentManager?, lifecycleOwner: LifecycleOwner?
    ) : super(context, objectParame, fragmentManager, lifecycleOwner)

    /**
     * 0 selects recent5 and 1 selects recent10. It starts at 0 to match the button checked in
     * initRadioGroup.
     */
    private var selectType = 0
    private var teamHeader //主客队的 header
            : View? = null
    /**
     * The last parsed payload, kept so a toggle switch can rebuild the rows without new data.
     */
    private var fullScoreBean: ScoreDiffBean? = null

    /**
     * Running column totals filled by setBaseInfo: score1 to score3 are the home team's
     * home-ground, away-ground and full columns, and score4 to score6 the same for the away team.
     * resolveDate zeroes them first, so a toggle switch never adds onto the previous sums.
     */
    private var score1 = 0
    private var score2 = 0
    private var score3 = 0
    private var score4 = 0
    private var score5 = 0
    private var score6 = 0

    /**
     * Created in renderView; later methods use it with !!, so they throw if called before
     * renderView.
     */
    private var nodeAdapter: AvgBasketBallScoreAdapter? = null

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {
    }

    override fun initData() {
    }

    override fun createObserve() {
    }

    /**
     * Adds two header views in order, the toggle header and then the team header. Both are
     * inflated against the RecyclerView without attaching, so the adapter places them.
     */
    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = AvgBasketBallScoreAdapter()
        mBinding.recyclerView.adapter = nodeAdapter
        val headerView = LayoutInflater.from(this.context).inflate(
            R.layout.fragment_avgconfrontrecord_header, mBinding.recyclerView, false
        )
        nodeAdapter!!.addHeaderView(headerView, -1)
        initRadioGroup(headerView)

        //team header
        teamHeader = LayoutInflater.from(context).inflate(
            R.layout.fragment_recentscore_item_header, mBinding.recyclerView, false
        )
        nodeAdapter!!.addHeaderView(teamHeader!!)

        //team head 赋值
        var imageView = teamHeader!!.findViewById<ImageView>(R.id.baseIv_team_home)
        // Logo and name come from LiveDetailManager, not from the parsed payload, so the team
        // header is filled before any data arrives.
        Glide.with(context).load(LiveDetailManager.newInstance().homeLogo).into(imageView)
        var textView: TextView = teamHeader!!.findViewById(R.id.tv_home_name)
        // The name is wrapped in a font tag with a fixed color and rendered through Html.fromHtml;
        // the away name below uses a different color so the two sides stand apart.
        textView.text = Html.fromHtml(
            String.format(
                "<font color=\"#D46B08\">%s</font>", LiveDetailManager.newInstance().homeName
            )
        )
        //away team
        imageView = teamHeader!!.findViewById(R.id.baseIv_team_away)
        Glide.with(context).load(LiveDetailManager.newInstance().awayLogo).into(imageView)
        textView = teamHeader!!.findViewById<TextView>(R.id.tv_away_name)
        textView.text = Html.fromHtml(
            String.format(
                "<font color=\"#531DAB\">%s</font>", LiveDetailManager.newInstance().awayName
            )
        )
    }

    /**
     * Expects objectParame to be the JSON text of a ScoreDiffBean. A null value leaves the list as
     * it was, and a non-String value makes the cast throw.
     */
    override fun onDataSetChanged() {
        if (objectParame != null) {
            parseData((objectParame as String))
        }
    }


    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    private fun initRadioGroup(view: View) {
        // Only rbtn_1 and rbtn_3 get labels; onCheckedChanged maps rbtn_1 to the 5-game data and
        // any other checked id to the 10-game data.
        val radio_all = view.findViewById<RadioButton>(R.id.rbtn_1)
        radio_all.text = "5场"
        val radio_home: RadioButton = view.findViewById(R.id.rbtn_3)
        radio_home.text = "10场"
        val group = view.findViewById<RadioGroup>(R.id.rbtnl_compare)
        // Checking the first button before the listener is attached means this initial selection
        // does not call onCheckedChanged.
        group.check(R.id.rbtn_1)
        group.setOnCheckedChangeListener(this)
    }

    private fun parseData(data: String) {
        // Replaces the stored bean on every call, then rebuilds the rows using the current toggle
        // choice.
        fullScoreBean = JsonUtils.fromJson(data, ScoreDiffBean::class.java)
        resolveDate()
    }

    private fun resolveDate() {
        // With no parsed bean, or no block for the selected game count, this returns before
        // touching the totals or the adapter, so the rows shown before stay on screen.
        val bean = fullScoreBean ?: return
        val recent =
            if (selectType == 0) bean.recent5 else bean.recent10
        if (recent == null) {
            return
        }
        score1 = 0
        score2 = 0
        score3 = 0
        score4 = 0
        score5 = 0
        score6 = 0
        // The band codes 1 to 9 are passed in rising order, so the list reads from the lowest band
        // to the highest below the summary row.
        val mLists = ArrayList<ScoreDiffItem>()
        mLists.add(setBaseInfo(1, recent.home, recent.away))
        mLists.add(setBaseInfo(2, recent.home, recent.away))
        mLists.add(setBaseInfo(3, recent.home, recent.away))
        mLists.add(setBaseInfo(4, recent.home, recent.away))
        mLists.add(setBaseInfo(5, recent.home, recent.away))
        mLists.add(setBaseInfo(6, recent.home, recent.away))
        mLists.add(setBaseInfo(7, recent.home, recent.away))
        mLists.add(setBaseInfo(8, recent.home, recent.away))
        mLists.add(setBaseInfo(9, recent.home, recent.away))
        // the summary row is built last, after the totals are summed, and shown first
        mLists.add(0, setBaseInfo(0, recent.home, recent.away))
        nodeAdapter!!.setList(mLists)
    }

    /**
     * Maps a band code to one row. Code 0 formats the six running totals as labelled strings, and
     * codes 1 to 9 copy that band's count strings from each team's hground, aground and full
     * groups. Any other code yields a row of empty strings. Each call also adds its numeric values
     * to the totals. For example, if the home team's hground value is "2" in band 1, "3" in band 2
     * and "0" in the rest, score1 ends at 5 and the summary row shows 主(5).
     */
    private fun setBaseInfo(
        type: Int, home: ScoreDiffBean.Team, away: ScoreDiffBean.Team
    ): ScoreDiffItem {
        var homeScore = ""
        var awayScore = ""
        var fullScore = ""
        var awayHomeScore = ""
        var awayAwayScore = ""
        var awayFullScore = ""
        // This band label becomes the row's roundName; the summary row leaves it empty.
        var type_desc = ""
        when (type) {
            0 -> {
                homeScore = String.format("主(%d)", score1)
                awayScore = String.format("客(%d)", score2)
                fullScore = String.format("总(%d)", score3)
                awayHomeScore = String.format("主(%d)", score4)
                awayAwayScore = String.format("客(%d)", score5)
                awayFullScore = String.format("总(%d)", score6)
            }

            1 -> {
                type_desc = "160-"
                homeScore = home.hground.score_160
                awayScore = home.aground.score_160
                fullScore = home.full.score_160
                awayHomeScore = away.hground.score_160
                awayAwayScore = away.aground.score_160
                awayFullScore = away.full.score_160
            }

            2 -> {
                type_desc = "161-170"
                homeScore = home.hground.score_170
                awayScore = home.aground.score_170
                fullScore = home.full.score_170
                awayHomeScore = away.hground.score_170
                awayAwayScore = away.aground.score_170
                awayFullScore = away.full.score_170
            }

            3 -> {
                type_desc = "171-180"
                homeScore = home.hground.score_180
                awayScore = home.aground.score_180
                fullScore = home.full.score_180
                awayHomeScore = away.hground.score_180
                awayAwayScore = away.aground.score_180
                awayFullScore = away.full.score_180
            }

            4 -> {
                type_desc = "181-190"
                homeScore = home.hground.score_190
                awayScore = home.aground.score_190
                fullScore = home.full.score_190
                awayHomeScore = away.hground.score_190
                awayAwayScore = away.aground.score_190
                awayFullScore = away.full.score_190
            }

            5 -> {
                type_desc = "191-200"
                homeScore = home.hground.score_200
                awayScore = home.aground.score_200
                fullScore = home.full.score_200
                awayHomeScore = away.hground.score_200
                awayAwayScore = away.aground.score_200
                awayFullScore = away.full.score_200
            }

            6 -> {
                type_desc = "201-210"
                homeScore = home.hground.score_210
                awayScore = home.aground.score_210
                fullScore = home.full.score_210
                awayHomeScore = away.hground.score_210
                awayAwayScore = away.aground.score_210
                awayFullScore = away.full.score_210
            }

            7 -> {
                type_desc = "211-220"
                homeScore = home.hground.score_220
                awayScore = home.aground.score_220
                fullScore = home.full.score_220
                awayHomeScore = away.hground.score_220
                awayAwayScore = away.aground.score_220
                awayFullScore = away.full.score_220
            }

            8 -> {
                type_desc = "221-230"
                homeScore = home.hground.score_230
                awayScore = home.aground.score_230
                fullScore = home.full.score_230
                awayHomeScore = away.hground.score_230
                awayAwayScore = away.aground.score_230
                awayFullScore = away.full.score_230
            }

            9 -> {
                // Band 9 reads the score_230s fields, the open-ended band above code 8.
                type_desc = "230+"
                homeScore = home.hground.score_230s
                awayScore = home.aground.score_230s
                fullScore = home.full.score_230s
                awayHomeScore = away.hground.score_230s
                awayAwayScore = away.aground.score_230s
                awayFullScore = away.full.score_230s
            }
        }

        // non-numeric values (e.g. the summary row) leave the totals unchanged
        try {
            // Each column is counted on its own; a value that is not a number adds nothing, and
            // the other columns in the same row are still counted. The summary row's "主(12)"
            // style strings are never numbers, so it never adds to the totals.
            score1 += homeScore.toIntOrNull() ?: 0
            score2 += awayScore.toIntOrNull() ?: 0
            score3 += fullScore.toIntOrNull() ?: 0
            score4 += awayHomeScore.toIntOrNull() ?: 0
            score5 += awayAwayScore.toIntOrNull() ?: 0
            score6 += awayFullScore.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }

        // The home team's three strings go into item.home and the away team's into item.away, kept
        // exactly as read, without parsing.
        val item = ScoreDiffItem()
        val homeSide = ScoreDiffItem.ScoreDiffSide()
        homeSide.score_home = homeScore
        homeSide.score_away = awayScore
        homeSide.score_full = fullScore
        item.home = homeSide
        val awaySide = ScoreDiffItem.ScoreDiffSide()
        awaySide.score_home = awayHomeScore
        awaySide.score_away = awayAwayScore
        awaySide.score_full = awayFullScore
        item.away = awaySide
        item.roundName = type_desc
        return item
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any checked id other than rbtn_1 selects the 10-game block. The stored bean is reused,
        // so the switch needs no new data, and resolveDate rebuilds the totals from zero.
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolveDate()
    }
}
